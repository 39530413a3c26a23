package com.netflix.games.progression.achievements.db

/**
 * Data class, so equality covers every field: entries that differ only in a retry count or
 * timestamp are unequal.
 */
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
	public val state: AchievementStatus2,
	public val unlockRetryCount: Int,
	public val notifyRetryCount: Int,
	public val lockedSortOrder: Int,
)
