/*
 * Returns the Apollo ObjectType read from NGPPublicUserLookupErrorType.type, with no other logic.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object NGPPublicUserLookupErrorTypeProvider {
    fun objectType(): ObjectType {
        return NGPPublicUserLookupErrorType.type
    }
}
