/*
 * Returns the Apollo ObjectType held in NgpPlayerPrivacySettingType.type; keeps no state.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class ObjectTypeGateway private constructor() {
    fun getObjectType(): ObjectType = NgpPlayerPrivacySettingType.type
}
