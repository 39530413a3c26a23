/*
 * Immutable result of the achievement definition fragment, filled by AchievementDefinitionAdapter;
 * title and both descriptions are non-null, while the icon URLs, creation time and sort order may
 * be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class AchievementDefinitionFragment(
  val title: String,
  val lockedDescription: String,
  val lockedIconUrl: Any?,
  val unlockedDescription: String,
  val unlockedIconUrl: Any?,
  val createdAt: Any?,
  val lockedSortOrder: Int?,
) : Fragment.Data {
  /**
   * Labels the output AchievementDefinition rather than the class name.
   */
  override fun toString(): String = "AchievementDefinition(" +
      "title=$title, " +
      "lockedDescription=$lockedDescription, " +
      "lockedIconUrl=$lockedIconUrl, " +
      "unlockedDescription=$unlockedDescription, " +
      "unlockedIconUrl=$unlockedIconUrl, " +
      "createdAt=$createdAt, " +
      "lockedSortOrder=$lockedSortOrder)"
}
