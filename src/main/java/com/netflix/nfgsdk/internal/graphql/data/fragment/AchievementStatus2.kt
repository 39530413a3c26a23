/*
 * Holds one achievement status: the GraphQL __typename plus unlocked and locked branch objects,
 * either of which may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class AchievementStatus2(
  val __typename: String,
  val onUnlockedAchievement: OnUnlockedAchievement?,
  val onLockedAchievement: OnLockedAchievement?,
) : Fragment.Data {
  /**
   * toString labels fields with schema type names, not the property names.
   */
  override fun toString(): String =
    "AchievementStatus(__typename=" + __typename + ", onNGPAchievement_Unlocked=" + onUnlockedAchievement +
      ", onNGPAchievement_Locked=" + onLockedAchievement + ")"
}
