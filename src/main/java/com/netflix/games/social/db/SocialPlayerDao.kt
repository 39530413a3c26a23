/*
 * Reads and writes the social table's player rows for each local profile, both as one-shot suspend
 * lookups and as flows for the screens. The five default methods add no logic of their own: each
 * passes its arguments, in the same order and with the SocialEventHandler, to a
 * SocialPlayerQueries function. Those functions run against the reads and writes declared here.
 */
package com.netflix.games.social.db

import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.db.SocialPlayerQueries.applyPresence
import com.netflix.games.social.db.SocialPlayerQueries.applyRelationship
import com.netflix.games.social.db.SocialPlayerQueries.applyRelationships
import com.netflix.games.social.db.SocialPlayerQueries.applyServerPlayer
import com.netflix.games.social.db.SocialPlayerQueries.markNotified
import com.netflix.games.social.network.FriendRecord
import com.netflix.games.social.notification.SocialNotificationData
import kotlinx.coroutines.flow.Flow

/**
 * The social table's DAO (implemented by SocialPlayerDatabaseDao). The multi-step updates are
 * written once here, over the reads and writes below; the implementation runs each in a
 * transaction.
 */
interface SocialPlayerDao {
    /**
     * Writes one row. Unlike the other single-row calls it is not a suspend function, so it runs
     * on whatever thread calls it.
     */
    fun insertEntry(entry: SocialPlayerEntry)

    /**
     * Looks a row up by the pair of local profile and player. Returns null when that profile has
     * no row for the player.
     */
    suspend fun getEntry(profileUcid: String, ucid: String): SocialPlayerEntry?

    suspend fun getAll(): List<SocialPlayerEntry>

    suspend fun existsAnyPlayers(): Boolean

    suspend fun getAllByRelationships(profileUcid: String, relationships: List<ConnectionState>): List<SocialPlayerEntry>

    fun getEntriesForProfile(profileUcid: String): Flow<List<SocialPlayerEntry>>

    fun observeEntriesForProfileWithTypes(profileUcid: String, relationshipStates: ConnectionState): Flow<List<SocialPlayerEntry>>

    /** Rows in [inviteStates] marked [inviteNotification], and rows in [acceptedState] marked [acceptedNotification]. */
    fun getNotificationsInternalFlow(
        profileUcid: String,
        inviteStates: List<ConnectionState>,
        inviteNotification: NotificationState,
        acceptedState: ConnectionState,
        acceptedNotification: NotificationState,
    ): Flow<List<SocialPlayerEntry>>

    /**
     * One-shot counterpart of getNotificationsInternalFlow, with the same filters, for callers
     * that need a single snapshot instead of a stream.
     */
    suspend fun getNotificationsInternal(
        profileUcid: String,
        inviteStates: List<ConnectionState>,
        inviteNotification: NotificationState,
        acceptedState: ConnectionState,
        acceptedNotification: NotificationState,
    ): List<SocialPlayerEntry>

    /**
     * Forwards to markNotified with the profile, the notifications and the handler unchanged.
     */
    suspend fun processNotifications(
        profileUcid: String,
        notifications: List<SocialNotificationData>,
        socialEventHandler: SocialEventHandler,
    ) = markNotified(profileUcid, notifications, socialEventHandler)

    /**
     * Returns applyRelationship's nullable row as it is; this method adds no check of its own.
     */
    suspend fun updateRelationship(
        profileUcid: String,
        ucid: String,
        desiredRelationship: ConnectionState,
        socialEventHandler: SocialEventHandler,
    ): SocialPlayerEntry? = applyRelationship(profileUcid, ucid, desiredRelationship, socialEventHandler)

    /**
     * latestTimestamp and appId may be null, and they reach applyPresence unchanged.
     */
    suspend fun updatePresence(
        profileUcid: String,
        ucid: String,
        status: PresenceStatus,
        latestTimestamp: Long?,
        appId: Int?,
        socialEventHandler: SocialEventHandler,
    ): SocialPlayerEntry? = applyPresence(profileUcid, ucid, status, latestTimestamp, appId, socialEventHandler)

    /**
     * Here and in applyRelationships the relationship comes last, after the handler, so keep that
     * order when calling either one.
     */
    suspend fun syncRelationships(
        profileUcid: String,
        entries: List<FriendRecord>,
        socialEventHandler: SocialEventHandler,
        relationship: ConnectionState,
    ) = applyRelationships(profileUcid, entries, socialEventHandler, relationship)

    /**
     * Needs no profile argument, because the record carries its own profileUcid and relationship.
     */
    suspend fun syncPlayer(entry: FriendRecord, socialEventHandler: SocialEventHandler) =
        applyServerPlayer(entry, socialEventHandler)
}
