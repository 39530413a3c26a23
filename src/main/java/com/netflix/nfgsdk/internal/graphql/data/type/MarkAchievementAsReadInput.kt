/*
 * Immutable input naming an achievement plus an idempotency key, with value equality over both
 * fields so identical requests compare and hash alike.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

class MarkAchievementAsReadInput(val achievementName: String, val idempotentKey: String) {
  override fun toString(): String = "NGPAchievement_MarkAsReadInput(achievementName=$achievementName, idempotentKey=$idempotentKey)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MarkAchievementAsReadInput) return false
    if (achievementName != other.achievementName) return false
    if (idempotentKey != other.idempotentKey) return false
    return true
  }

  /**
   * Combines as 31 * hash(achievementName) + hash(idempotentKey), the same field order equals
   * checks.
   */
  override fun hashCode(): Int {
    var __result = achievementName.hashCode()
    __result = 31 * __result + idempotentKey.hashCode()
    return __result
  }
}
