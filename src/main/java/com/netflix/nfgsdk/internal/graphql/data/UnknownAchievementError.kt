/*
 * Holds the name of an achievement reported as unknown, with an optional message.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class UnknownAchievementError(
  val achievementName: String,
  val message: String?
) {
  override fun toString(): String =
      "OnNGPAchievement_UnknownAchievementError(achievementName=$achievementName, message=$message)"
}
