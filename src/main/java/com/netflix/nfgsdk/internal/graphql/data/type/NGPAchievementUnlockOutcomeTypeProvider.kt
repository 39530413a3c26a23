/*
 * Hands back the Apollo UnionType held by NGPAchievementUnlockOutcomeType.type, with nothing else.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

object NGPAchievementUnlockOutcomeTypeProvider {
    fun unionType(): UnionType {
        return NGPAchievementUnlockOutcomeType.type
    }
}
