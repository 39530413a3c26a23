/*
 * Value holder for a locked-achievement error: an achievement name and an optional message,
 * compared and hashed field by field.
 */
package com.netflix.nfgsdk.internal.graphql.data

class AchievementLockedError(
  val achievementName: String,
  val message: String?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AchievementLockedError) return false
    if (achievementName != other.achievementName) return false
    if (message != other.message) return false

    return true
  }

  override fun hashCode(): Int {
    var result = achievementName.hashCode()
    // A null message adds 0, so with message null the hash is 31 times achievementName's hash.
    result = 31 * result + (message?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "OnNGPAchievement_AchievementLockedError(achievementName=$achievementName, message=$message)"
  }
}
