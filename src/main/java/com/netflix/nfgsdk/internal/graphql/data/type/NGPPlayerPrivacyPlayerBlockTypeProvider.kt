/*
 * Hands back the Apollo ObjectType held by NGPPlayerPrivacyPlayerBlockType.type, with nothing
 * else.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object NGPPlayerPrivacyPlayerBlockTypeProvider {
    fun objectType(): ObjectType {
        return NGPPlayerPrivacyPlayerBlockType.type
    }
}
