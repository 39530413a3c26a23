/*
 * Returns the Apollo ObjectType held in NgpLimitsExceededErrorType.type; keeps no state.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeTable private constructor() {
    fun getObjectType(): ObjectType = NgpLimitsExceededErrorType.type
}
