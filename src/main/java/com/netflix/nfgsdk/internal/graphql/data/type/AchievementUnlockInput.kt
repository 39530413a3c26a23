/*
 * Holds the two strings of an achievement-unlock input and gives it value semantics: two instances
 * are equal exactly when both fields match, and the hash and text form are built from those same
 * fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

class AchievementUnlockInput(
  val achievementName: String,
  val idempotentKey: String
) {
  override fun toString(): String = buildString {
    // The printed label is NGPAchievement_UnlockInput, not the Kotlin class name, so logs show
    // that label.
    append("NGPAchievement_UnlockInput(")
    append("achievementName=")
    append(achievementName)
    append(", ")
    append("idempotentKey=")
    append(idempotentKey)
    append(')')
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AchievementUnlockInput) return false
    if (achievementName != other.achievementName) return false
    if (idempotentKey != other.idempotentKey) return false
    return true
  }

  override fun hashCode(): Int {
    var __result = achievementName.hashCode()
    // Order matters: the fields ("a","b") and ("b","a") usually give different hashes.
    __result = 31 * __result + idempotentKey.hashCode()
    return __result
  }
}
