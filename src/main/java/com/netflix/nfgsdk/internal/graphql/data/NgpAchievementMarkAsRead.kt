/*
 * Holds a typename string plus three nullable slots: success data, an unknown-achievement error
 * and a locked-achievement error, all compared and hashed field by field.
 */
package com.netflix.nfgsdk.internal.graphql.data

class NgpAchievementMarkAsRead(
  val typename: String,
  val markAsReadSuccess: AchievementData?,
  val unknownAchievementError: AchievementMessage?,
  val achievementLockedError: AchievementLockedError?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpAchievementMarkAsRead) return false
    // Nothing here ties the typename to which slot is filled, so equality checks all four fields
    // independently.
    if (typename != other.typename) return false
    if (markAsReadSuccess != other.markAsReadSuccess) return false
    if (unknownAchievementError != other.unknownAchievementError) return false
    if (achievementLockedError != other.achievementLockedError) return false

    return true
  }

  override fun hashCode(): Int {
    var result = typename.hashCode()
    result = 31 * result + (markAsReadSuccess?.hashCode() ?: 0)
    result = 31 * result + (unknownAchievementError?.hashCode() ?: 0)
    // Each null slot adds 0; with all three null the hash is typename's hash times 29791 (31
    // cubed).
    result = 31 * result + (achievementLockedError?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "NgpAchievement_unlockedMarkAsRead(__typename=$typename, onNGPAchievement_MarkAsReadSuccess=$markAsReadSuccess, onNGPAchievement_UnknownAchievementError=$unknownAchievementError, onNGPAchievement_AchievementLockedError=$achievementLockedError)"
  }
}
