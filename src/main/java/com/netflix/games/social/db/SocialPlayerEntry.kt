/*
 * Defines the Room row for a player as seen by one local profile, keyed by profile ucid and player
 * ucid. fromServerEntry merges a server FriendRecord into the stored row or builds a new one.
 * empty resets the relationship, notification, presence and evidence fields but keeps identity,
 * handle, avatar and playerBlockedTimestamp. Enums and the evidence list are stored as integer
 * codes, text and JSON through Converters and PlayerEntryInsertionAdapter.
 */
package com.netflix.games.social.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.network.FriendRecord

/** A representation of all the information about a player */
@Entity(
    tableName = "social_player_table",
    primaryKeys = ["profile_ucid", "ucid"],
)
/**
 * The composite key lets the same ucid appear once per profile. Inserting the same pair again
 * replaces the row.
 */
data class SocialPlayerEntry(
    @ColumnInfo(name = "profile_ucid") val profileUcid: String,
    @ColumnInfo(name = "ucid") val ucid: String,
    @ColumnInfo(name = "handle") val handle: String?,
    @ColumnInfo(name = "avatar_url") val avatarUrl: String?,
    @ColumnInfo(name = "relationship") val relationship: ConnectionState,
    @ColumnInfo(name = "notification_state") val notificationState: NotificationState,
    @ColumnInfo(name = "presence") val presence: PresenceStatus,
    @ColumnInfo(name = "presence_latest_timestamp") val presenceLatestTimestamp: Long?,
    @ColumnInfo(name = "presence_app_title") val presenceAppTitle: String?,
    @ColumnInfo(name = "presence_app_id") val presenceAppId: Int?,
    /** Timestamp at which the local player blocked this player. */
    @ColumnInfo(name = "player_blocked_timestamp") val playerBlockedTimestamp: Long?,
    @ColumnInfo(name = "social_evidences") val socialEvidences: List<SocialEvidence>,
) {
  companion object {
    /**
     * With a stored row, this copies it with the server's fields and keeps the stored profileUcid
     * and ucid. Without a stored row, it builds a fresh one entirely from the server record. The
     * relationship is taken as the server sends it, with no resolve step, and the notification
     * state always comes from the caller. If the server's evidence list is empty, the stored list
     * is kept instead.
     */
    fun fromServerEntry(
        serverEntry: FriendRecord,
        currentDbEntry: SocialPlayerEntry?,
        newNotificationState: NotificationState,
    ): SocialPlayerEntry =
        currentDbEntry?.copy(
            handle = serverEntry.handle,
            avatarUrl = serverEntry.avatarUrl,
            relationship = serverEntry.relationship,
            notificationState = newNotificationState,
            presence = serverEntry.presence,
            presenceLatestTimestamp = serverEntry.presenceLatestTimestamp,
            presenceAppTitle = serverEntry.presenceAppTitle,
            presenceAppId = serverEntry.presenceAppId,
            playerBlockedTimestamp = serverEntry.playerBlockedTimestamp,
            // Preserve local evidence if server omits it
            socialEvidences = serverEntry.socialEvidences.ifEmpty { currentDbEntry.socialEvidences },
        )
            ?: SocialPlayerEntry(
                profileUcid = serverEntry.profileUcid,
                ucid = serverEntry.ucid,
                handle = serverEntry.handle,
                avatarUrl = serverEntry.avatarUrl,
                relationship = serverEntry.relationship,
                notificationState = newNotificationState,
                presence = serverEntry.presence,
                presenceLatestTimestamp = serverEntry.presenceLatestTimestamp,
                presenceAppTitle = serverEntry.presenceAppTitle,
                presenceAppId = serverEntry.presenceAppId,
                playerBlockedTimestamp = serverEntry.playerBlockedTimestamp,
                socialEvidences = serverEntry.socialEvidences,
            )
  }

  /** Copy with relationship, notification, presence and evidence state reset. */
  fun empty(): SocialPlayerEntry =
      copy(
          relationship = ConnectionState.NONE,
          notificationState = NotificationState.NONE,
          presence = PresenceStatus.OFFLINE,
          presenceLatestTimestamp = null,
          presenceAppTitle = null,
          presenceAppId = null,
          socialEvidences = emptyList(),
      )
}
