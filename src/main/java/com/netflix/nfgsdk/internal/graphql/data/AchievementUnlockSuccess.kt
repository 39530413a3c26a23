/*
 * Holds one successful achievement unlock: its name, an idempotency key and an unlock time of
 * unchecked type.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class AchievementUnlockSuccess(
  val achievementName: String,
  val idempotentKey: String,
  val unlockedAt: Any
) {
  override fun toString(): String =
      "OnNGPAchievement_UnlockSuccess(achievementName=$achievementName, idempotentKey=$idempotentKey, unlockedAt=$unlockedAt)"
}
