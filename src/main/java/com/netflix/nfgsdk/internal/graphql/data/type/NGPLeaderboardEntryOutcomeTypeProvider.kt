/*
 * Hands back the Apollo UnionType held by NGPLeaderboardEntryOutcomeType.type, with nothing else.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

object NGPLeaderboardEntryOutcomeTypeProvider {
    fun unionType(): UnionType {
        return NGPLeaderboardEntryOutcomeType.type
    }
}
