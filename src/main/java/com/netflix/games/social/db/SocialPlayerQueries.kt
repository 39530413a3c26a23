/*
 * Keeps a per-profile table of social players in step with server records and single updates, and
 * turns row changes into friend, block and presence events. The write paths (applyRelationships,
 * applyServerPlayer, applyRelationship, applyPresence, markNotified) all build a new
 * SocialPlayerEntry and pass it to applyPlayerUpdate. That method stores the row and compares it
 * with the prior row to pick which SocialEventHandler callbacks fire, so callers must pass the row
 * as it was before the change. Read paths expose rows as Flows or lists of UI models and
 * notification data, and a row's notificationState decides whether it yields a notification.
 */
package com.netflix.games.social.db

import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.network.FriendRecord
import com.netflix.games.social.notification.NotificationType
import com.netflix.games.social.notification.SocialNotificationData
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal object SocialPlayerQueries {

    private const val SOCIAL_DAO_TAG = "nf_socialDao"

    /**
     * Writes the row before any event fires, so handlers that read the DAO see the new state. With
     * existing null, every relationship in entry counts as new, so a first-seen CONNECTED row
     * fires onFriendAdded.
     */
    suspend fun SocialPlayerDao.applyPlayerUpdate(
        entry: SocialPlayerEntry,
        existing: SocialPlayerEntry?,
        eventHandler: SocialEventHandler,
        skipEvents: Boolean
    ) {
        insertEntry(entry)
        if (skipEvents) return
        dispatchRelationshipEvents(existing, entry, eventHandler)
    }

    private fun dispatchRelationshipEvents(
        existing: SocialPlayerEntry?,
        entry: SocialPlayerEntry,
        eventHandler: SocialEventHandler
    ) {
        // A null existing row counts as not connected here, so inserting a CONNECTED player is
        // reported as an add.
        val isDirectFriendChange = existing?.relationship != ConnectionState.CONNECTED &&
                entry.relationship == ConnectionState.CONNECTED
        if (isDirectFriendChange) {
            eventHandler.onFriendAdded(
                Profile(ucid = entry.ucid, fullHandle = entry.handle)
            )
        }

        val isDirectFriendRemove = existing?.relationship == ConnectionState.CONNECTED &&
                entry.relationship != ConnectionState.CONNECTED
        if (isDirectFriendRemove) {
            // The non-null assertion holds because isDirectFriendRemove can only be true when
            // existing is non-null. The removed profile is taken from the old row.
            eventHandler.onFriendRemoved(
                Profile(ucid = existing!!.ucid, fullHandle = existing.handle)
            )
        }

        val isFriendChange = isDirectFriendChange || isDirectFriendRemove
        // Presence is only reported for rows that stay CONNECTED. On the add or remove transition
        // the friend callback carries the change instead. Example: CONNECTED/ONLINE to
        // CONNECTED/OFFLINE fires onPresenceUpdated, while INCOMING_INVITE to CONNECTED fires only
        // onFriendAdded.
        if (entry.relationship == ConnectionState.CONNECTED &&
            !isFriendChange &&
            existing?.presence != entry.presence
        ) {
            eventHandler.onPresenceUpdated(
                PresenceInfo(
                    playerId = entry.ucid,
                    status = entry.presence,
                )
            )
        }

        // Block checks run independently of the friend checks, so CONNECTED to BLOCKED fires
        // onFriendRemoved and then onBlockAdded.
        if (entry.relationship == ConnectionState.BLOCKED
            && existing?.relationship != ConnectionState.BLOCKED
        ) {
            eventHandler.onBlockAdded(
                Profile(ucid = entry.ucid, fullHandle = entry.handle)
            )
        }

        if (existing?.relationship == ConnectionState.BLOCKED
            && entry.relationship != ConnectionState.BLOCKED
        ) {
            eventHandler.onBlockRemoved(
                Profile(ucid = existing!!.ucid, fullHandle = existing.handle)
            )
        }
    }

    /**
     * Rows lacking a handle or an avatarUrl are dropped by filterNotificationItems before they
     * reach the UI list.
     */
    fun SocialPlayerDao.observePlayersByRelationship(
        profileUcid: String,
        relationshipStates: ConnectionState,
    ): Flow<List<SocialPlayer>> {
        return observeEntriesForProfileWithTypes(
            profileUcid = profileUcid,
            relationshipStates = relationshipStates
        ).filterNotificationItems()
    }

    fun SocialPlayerDao.observeNotifications(
        profileUcid: String,
    ): Flow<List<SocialNotificationData>> {
        // getNotifications passes the same arguments, so the Flow and the one-shot read select the
        // same rows before buildNotifications filters them.
        return getNotificationsInternalFlow(
            profileUcid,
            listOf(ConnectionState.INCOMING_INVITE, ConnectionState.MUTUAL_INVITE),
            NotificationState.NOTIFY_ON_INCOMING_INVITE,
            ConnectionState.CONNECTED,
            NotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED
        ).mapAsNotifications(this@observeNotifications)
    }

    suspend fun SocialPlayerDao.getNotifications(
        profileUcid: String,
    ): List<SocialNotificationData> {
        val entries = getNotificationsInternal(
            profileUcid,
            listOf(ConnectionState.INCOMING_INVITE, ConnectionState.MUTUAL_INVITE),
            NotificationState.NOTIFY_ON_INCOMING_INVITE,
            ConnectionState.CONNECTED,
            NotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED
        )
        return buildNotifications(this, entries)
    }

    private fun Flow<List<SocialPlayerEntry>>.mapAsNotifications(
        dao: SocialPlayerDao
    ): Flow<List<SocialNotificationData>> {
        return this.map { buildNotifications(dao, it) }
    }

    private fun buildNotifications(
        dao: SocialPlayerDao,
        entries: List<SocialPlayerEntry>
    ): List<SocialNotificationData> {
        return entries.mapNotNull { entry ->
            val player = entry.toUiModel()
            // Only the two NOTIFY_ states map to a type. NOTIFIED_ states and NONE give null, and
            // mapNotNull drops those rows, so already-shown notifications are not returned again.
            val notificationType = when (entry.notificationState) {
                NotificationState.NOTIFY_ON_INCOMING_INVITE ->
                    NotificationType.INCOMING_INVITE

                NotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED ->
                    NotificationType.OUTGOING_INVITE_ACCEPTED

                else -> null
            }
            notificationType?.let {
                SocialNotificationData(player, it)
            }
        }
    }

    suspend fun SocialPlayerDao.markNotified(
        currentProfileUcid: String,
        socialNotificationData: List<SocialNotificationData>,
        eventHandler: SocialEventHandler
    ) {
        // Each row is re-read rather than taken from the notification, and a player with no stored
        // row is skipped.
        socialNotificationData.forEach { notification: SocialNotificationData ->
            val existing = getEntry(
                currentProfileUcid, notification.socialPlayer.id
            )
            existing?.let {
                val previous = it.notificationState
                val new = when (notification.notificationType) {
                    NotificationType.INCOMING_INVITE -> {
                        // An incoming-invite acknowledgement does not overwrite a pending
                        // accepted-invite notification, so the OUTGOING_INVITE_ACCEPTED notice is
                        // still returned later.
                        if (previous == NotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED) {
                            previous
                        } else {
                            NotificationState.NOTIFIED_ON_INCOMING_INVITE
                        }
                    }

                    NotificationType.OUTGOING_INVITE_ACCEPTED -> {
                        NotificationState.NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED
                    }
                }
                val entry = it.copy(
                    notificationState = new
                )
                // Only notificationState differs from the stored row, so the dispatch finds no
                // relationship or presence change and fires nothing.
                applyPlayerUpdate(entry, it, eventHandler, skipEvents = false)
            }
        }
    }

    suspend fun SocialPlayerDao.applyRelationships(
        currentProfileUcid: String,
        friends: List<FriendRecord>,
        eventHandler: SocialEventHandler,
        logRelationshipType: ConnectionState,
    ) {
        // Events are not dispatched when the table was empty before this sync
        val skip = !existsAnyPlayers()
        // Requesting INCOMING_INVITE also loads MUTUAL_INVITE rows, so both kinds are reconciled
        // against the same server list.
        val entries = getAllByRelationships(
            currentProfileUcid,
            logRelationshipType.expand()
        )
        if (friends.isNotEmpty()) {
            // Lookup covers only rows in the expanded states. A server friend whose local row
            // holds another relationship is merged as if no row existed.
            val ucidToEntry = entries.associateBy { it.ucid }
            val friendUcids = friends.map { it.ucid }.toSet()

            friends.forEach { friend ->
                val existingEntry = ucidToEntry[friend.ucid]
                val current = mergeNetworkPlayer(friend, existingEntry)
                // Example: local rows A and B, server list A and C. A is merged with its row, C is
                // inserted from null, and B is emptied in the next step.
                applyPlayerUpdate(
                    entry = current,
                    existing = existingEntry,
                    eventHandler = eventHandler,
                    skipEvents = skip
                )
            }

            // Local rows missing from the server list are replaced by their empty() form, which
            // can fire remove events against the old row.
            entries.filter { it.ucid !in friendUcids }.forEach { orphanedEntry ->
                applyPlayerUpdate(
                    entry = orphanedEntry.empty(),
                    existing = orphanedEntry,
                    eventHandler = eventHandler,
                    skipEvents = skip
                )
            }
        } else {
            // An empty server list empties every local row in these states.
            entries.forEach { orphanedEntry ->
                applyPlayerUpdate(
                    entry = orphanedEntry.empty(),
                    existing = orphanedEntry,
                    eventHandler = eventHandler,
                    skipEvents = skip
                )
            }
        }
    }

    // Incoming invites are synced together with mutual invites
    private fun ConnectionState.expand(): List<ConnectionState> {
        return when (this) {
            ConnectionState.INCOMING_INVITE ->
                listOf(ConnectionState.INCOMING_INVITE, ConnectionState.MUTUAL_INVITE)

            else -> listOf(this)
        }
    }

    suspend fun SocialPlayerDao.applyRelationship(
        currentProfileUcid: String,
        updatingPlayerUcid: String,
        relationship: ConnectionState,
        eventHandler: SocialEventHandler,
    ): SocialPlayerEntry? {
        // Returns null without writing when the player has no stored row.
        val existing = getEntry(currentProfileUcid, updatingPlayerUcid) ?: return null

        val resolvedRelationship = existing.relationship.resolve(relationship)
        val resolvedNotificationState = when (resolvedRelationship) {
            ConnectionState.MUTUAL_INVITE,
            ConnectionState.INCOMING_INVITE -> {
                // Keeps the existing incoming-invite state, so a repeated or mutual invite that
                // was already pending or shown does not notify again.
                if (existing.notificationState == NotificationState.NOTIFY_ON_INCOMING_INVITE ||
                    existing.notificationState == NotificationState.NOTIFIED_ON_INCOMING_INVITE
                ) {
                    existing.notificationState
                } else {
                    NotificationState.NOTIFY_ON_INCOMING_INVITE
                }
            }
            // Reaching CONNECTED flags an accepted-invite notification. Any other resolved
            // relationship clears the notification state.
            ConnectionState.CONNECTED -> NotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED
            else -> NotificationState.NONE
        }
        val entry = existing.copy(
            relationship = resolvedRelationship,
            notificationState = resolvedNotificationState
        )
        applyPlayerUpdate(
            entry = entry,
            existing = existing,
            eventHandler = eventHandler,
            skipEvents = false
        )
        return entry
    }

    suspend fun SocialPlayerDao.applyPresence(
        currentProfileUcid: String,
        updatingPlayerUcid: String,
        presence: PresenceStatus,
        presenceLatestTimestamp: Long?,
        presenceAppId: Int?,
        eventHandler: SocialEventHandler
    ): SocialPlayerEntry? {
        val existing = getEntry(currentProfileUcid, updatingPlayerUcid) ?: return null
        // Presence whose app id differs from the stored one, including null against non-null, is
        // dropped without a write and returns null.
        if (presenceAppId != existing.presenceAppId) {
            // presence for a different app id is ignored
            return null
        }
        val entry = existing.copy(
            presence = presence,
            presenceLatestTimestamp = presenceLatestTimestamp ?: existing.presenceLatestTimestamp,
            presenceAppId = presenceAppId
        )

        applyPlayerUpdate(
            entry = entry,
            existing = existing,
            eventHandler = eventHandler,
            skipEvents = false
        )
        return entry
    }

    suspend fun SocialPlayerDao.applyServerPlayer(
        player: FriendRecord,
        eventHandler: SocialEventHandler
    ) {
        // The row is keyed by the record's own profileUcid. A null result means the player is
        // inserted as new and any resulting relationship fires its add event.
        val existing = getEntry(player.profileUcid, player.ucid)
        val entry = mergeNetworkPlayer(player, existing)
        applyPlayerUpdate(entry, existing, eventHandler, false)
    }

    private fun mergeNetworkPlayer(
        network: FriendRecord,
        local: SocialPlayerEntry?
    ): SocialPlayerEntry {
        // The notification state is derived from the local row and the incoming relationship
        // before the server fields are merged over the local row.
        val notificationState = NotificationStateResolver.resolveNotificationState(local, network.relationship)
        return SocialPlayerEntry.fromServerEntry(network, local, notificationState)
    }

    suspend fun SocialPlayerDao.logAllPlayers(currentUser: UserProfile?) {
        // Sorting by profileUcid groups rows of the same profile together in the log.
        val allRows = getAll().sortedBy { it.profileUcid }
        Log.debug(
            SOCIAL_DAO_TAG,
            "----------------ALL (CurrentProfile: " +
                    "${currentUser?.ucid} : ${currentUser?.fullHandle})" +
                    "-------------------------------"
        )
        for (entry in allRows) {
            val profileUcid = entry.profileUcid
            Log.debug(
                SOCIAL_DAO_TAG,
                "${entry.ucid} : ${entry.handle} - ${entry.relationship}, ${entry.notificationState} <-- " +
                        " $profileUcid "
            )
        }
    }

    /**
     * The filter runs on every emission, so rows gain or lose visibility as their handle and
     * avatarUrl fill in.
     */
    private fun Flow<List<SocialPlayerEntry>>.filterNotificationItems(): Flow<List<SocialPlayer>> {
        return this.map { list: List<SocialPlayerEntry> ->
            list
                .filter { it.handle != null && it.avatarUrl != null }
                .map { it.toUiModel() }
        }
    }
}
