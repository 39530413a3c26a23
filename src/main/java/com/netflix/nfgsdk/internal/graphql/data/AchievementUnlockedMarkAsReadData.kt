/*
 * Holds a GraphQL mutation result: the list of NgpAchievementMarkAsRead entries under
 * ngpAchievement_unlockedMarkAsRead, printed with the label Data.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Mutation

data class AchievementUnlockedMarkAsReadData(
    val ngpAchievement_unlockedMarkAsRead: List<NgpAchievementMarkAsRead>,
) : Mutation.Data {
  override fun toString(): String =
      "Data(ngpAchievement_unlockedMarkAsRead=$ngpAchievement_unlockedMarkAsRead)"
}
