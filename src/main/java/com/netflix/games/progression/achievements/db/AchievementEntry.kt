/*
 * Holds one stored achievement for a profile and name: display text, icons, timestamps, type and
 * stat threshold, status, retry counters and sort order. copyWith changes only the status and the
 * two timestamps. Its defaults keep the current times, so passing just a status leaves both
 * timestamps as they were.
 */
package com.netflix.games.progression.achievements.db

public data class AchievementEntry(
	public val profileGuid: String,
	public val name: String,
	public val title: String?,
	public val lockedDescription: String?,
	public val unlockedDescription: String?,
	public val lockedIconUrl: String?,
	public val unlockedIconUrl: String?,
	public val unlockTimestamp: Long?,
	public val notificationTimestamp: Long?,
	public val remoteCreateTimestamp: Long?,
	public val achievementType: AchievementType,
	public val statName: String?,
	public val statThresholdValue: Long,
	public val state: AchievementStatus,
	public val unlockRetryCount: Int,
	public val notifyRetryCount: Int,
	public val lockedSortOrder: Int,
	public val isHidden: Boolean = false,
) {
	/** A copy in [status], with the server's unlock or read time where the reply gave one. */
	public fun copyWith(
		status: AchievementStatus,
		unlockedAt: Long? = unlockTimestamp,
		notifiedAt: Long? = notificationTimestamp,
	): AchievementEntry = copy(state = status, unlockTimestamp = unlockedAt, notificationTimestamp = notifiedAt)
}
