/*
 * Keeps, for each local profile, rows about other players (relationship, notification state,
 * presence) in an encrypted database opened through SupportOpenHelperFactory, and exposes them as
 * suspend writes and Flow reads. Every call goes through runOnIo, which switches to the IO
 * dispatcher and, under a mutex, opens the database once with a key from EncryptionKeyStore and
 * caches it in a field that all methods share. Most relationship changes work the same way: derive
 * the new relationship from the given entry, often clear its pending popup with prepareUpdate,
 * then insert the whole row. Bulk sync, presence and notification handling go to the DAO together
 * with the SocialEventHandler.
 */
package com.netflix.games.social.db

import android.content.Context
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.network.FriendRecord
import com.netflix.games.social.notification.SocialNotificationData
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.db.security.EncryptionKeyStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import com.netflix.games.social.db.SocialPlayerQueries.getNotifications
import com.netflix.games.social.db.SocialPlayerQueries.logAllPlayers
import com.netflix.games.social.db.SocialPlayerQueries.observeNotifications
import kotlinx.coroutines.withContext

class SocialDatabaseManager(
    private val context: Context,
    private val socialEventHandler: SocialEventHandler,
) : SocialPlayerSource {
    /**
     * Guards the database field so that two coroutines calling runOnIo at once cannot both open
     * the database.
     */
    private val mutex = Mutex()
    /**
     * The key is read from this store only when the database is first opened.
     */
    private val keyStore = EncryptionKeyStore(context, "social_db_encryption_key")
    /**
     * Null until the first runOnIo call; in this class it is only ever assigned there and is never
     * reset.
     */
    private var database: SocialDatabase? = null

    /** Opens the encrypted database on first use (one opener at a time) and reuses it. */
    private suspend fun runOnIo(): SocialDatabase = withContext(Dispatchers.IO) {
        mutex.withLock {
            database ?: SocialDatabase.open(context, SupportOpenHelperFactory(keyStore.getKey()))
                .also { database = it }
        }
    }

    suspend fun logPlayersForProfile(profileUcid: String?, source: String?) {
        // A null profile logs nothing and never touches the database.
        if (profileUcid == null) return
        // A one-time snapshot through loadPlayers, so the log shows the rows as they are at this
        // moment.
        val entries = loadPlayers(profileUcid)
        Log.debug(
            "nf_socialDbManager",
            "------------------------------------------------"
        )
        Log.debug(
            "nf_socialDbManager",
            "CurrentProfile: ${profileUcid}, entries.size = ${entries.size}, source = $source"
        )
        entries.forEach {
            Log.debug(
                "nf_socialDbManager",
                "${it.ucid} : ${it.handle} - ${it.relationship}, ${it.notificationState}  <--  ${it.profileUcid} "
            )
        }
    }

    suspend fun markOutgoingInvite(entry: SocialPlayerEntry) {
        // The current relationship and the target go through resolve, so the stored value depends
        // on what the row had before. The notification state is kept, unlike the methods that use
        // prepareUpdate.
        val updatedRelationship = entry.relationship.resolve(ConnectionState.OUTGOING_INVITE)
        runOnIo().socialPlayerDao()
            .insertEntry(entry.copy(relationship = updatedRelationship))
    }

    suspend fun updateRelationship(
        entry: SocialPlayerEntry,
    ) {
        // Only the relationships at ordinals 5 and 6 survive, every other one falls back to NONE
        val newRelation =
            when (entry.relationship.ordinal) {
                5,
                6 -> entry.relationship
                else -> ConnectionState.NONE
            }
        // The popup state survives only in one case. For example, CONNECTED with
        // NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED keeps that state, while CONNECTED with any other
        // state, or any other relationship, is stored with NONE.
        val newNotification =
            if (newRelation ==  ConnectionState.CONNECTED && entry.notificationState == NotificationState.NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED) {
                entry.notificationState
            } else {
                NotificationState.NONE
            }
        // Both fields are set in the same copy, so newNotification is what gets written.
        runOnIo().socialPlayerDao()
            .insertEntry(
                entry.prepareUpdate().copy(
                    relationship = newRelation,
                    notificationState = newNotification
                )
            )
    }

    suspend fun clearRelationship(entry: SocialPlayerEntry) {
        // Resolves toward NONE and also drops any pending popup for the row.
        val updatedRelationship = entry.relationship.resolve(ConnectionState.NONE)
        runOnIo().socialPlayerDao()
            .insertEntry(entry.prepareUpdate().copy(relationship = updatedRelationship))
    }

    suspend fun resetRelationship(entry: SocialPlayerEntry) {
        // Same steps as clearRelationship: resolve toward NONE and drop the pending popup.
        val updatedRelationship = entry.relationship.resolve(ConnectionState.NONE)
        runOnIo().socialPlayerDao()
            .insertEntry(entry.prepareUpdate().copy(relationship = updatedRelationship))
    }

    suspend fun unblockPlayer(entry: SocialPlayerEntry) {
        // Sets NONE directly without resolve, so the previous relationship does not affect the
        // result.
        runOnIo().socialPlayerDao()
            .insertEntry(entry.prepareUpdate().copy(relationship = ConnectionState.NONE))
    }

    suspend fun setConnected(entry: SocialPlayerEntry) {
        // Like markOutgoingInvite, the row keeps its notification state.
        val updatedRelationship = entry.relationship.resolve(ConnectionState.CONNECTED)
        runOnIo().socialPlayerDao()
            .insertEntry(entry.copy(relationship = updatedRelationship))
    }

    override suspend fun loadPlayers(profileUcid: String): List<SocialPlayerEntry> {
        // The profile's rows as they are now.
        return runOnIo().socialPlayerDao().getEntriesForProfile(profileUcid).first()
    }

    suspend fun updateProfile(
        socialProfile: UserProfile?,
    ) {
        runOnIo().socialPlayerDao().logAllPlayers(socialProfile)
    }

    /**
     * Because runOnIo is wrapped in flow, the database opens when the flow is collected, not when
     * this method is called. The single emitted database then hands off to the DAO's flow, which
     * keeps emitting for as long as it is collected.
     */
    override fun observePlayers(profileUcid: String): Flow<List<SocialPlayerEntry>> =
        flow {
            emit(runOnIo())
        }.flatMapConcat { db ->
            db.socialPlayerDao().getEntriesForProfile(profileUcid)
        }

    /**
     * Uses the same lazy opening as observePlayers, but only follows rows that the DAO matches to
     * the given relationship.
     */
    override fun observePlayersByRelationship(
        profileUcid: String,
        socialRelationship: ConnectionState,
    ): Flow<List<SocialPlayerEntry>> =
        flow {
            emit(runOnIo())
        }.flatMapConcat { db ->
            db
                .socialPlayerDao()
                .observeEntriesForProfileWithTypes(profileUcid, socialRelationship)
        }

    suspend fun upsertPlayers(
        connectedToUcid: String,
        payload: List<FriendRecord>,
        connectTo: ConnectionState,
    ) {
        // The DAO compares the payload with the stored rows for connectedToUcid and may report
        // changes through socialEventHandler.
        runOnIo().socialPlayerDao()
            .syncRelationships(connectedToUcid, payload, socialEventHandler, connectTo)
    }

    /** The stored row of player [ucid] as seen from [profileUcid], or null when there is none. */
    suspend fun findPlayer(profileUcid: String, ucid: String): SocialPlayerEntry? =
        runOnIo().socialPlayerDao().getEntry(profileUcid, ucid)

    /** Writes each row as given (one row per profile and player). */
    suspend fun updatePlayers(profileUcid: String, players: List<SocialPlayerEntry>) {
        val dao = runOnIo().socialPlayerDao()
        // Rows are inserted one by one, so a failure part way through leaves the earlier rows
        // written.
        players.forEach { dao.insertEntry(it) }
    }

    /** The invite popups still to show for [profileUcid], each time the table changes. */
    fun observeNotifications(profileUcid: String): Flow<List<SocialNotificationData>> =
        flow {
            emit(runOnIo())
        }.flatMapConcat { db ->
            db.socialPlayerDao().observeNotifications(profileUcid)
        }

    suspend fun blockPlayer(entry: SocialPlayerEntry) {
        // Sets BLOCKED directly, whatever the previous relationship was, and drops any pending
        // popup.
        runOnIo().socialPlayerDao()
            .insertEntry(entry.prepareUpdate().copy(relationship = ConnectionState.BLOCKED))
    }

    suspend fun handleSocialEvent(record: FriendRecord) {
        // Sync for a single incoming record, with events going to the same handler.
        runOnIo().socialPlayerDao()
            .syncPlayer(record, socialEventHandler)
    }

    /**
     * Expression body: returns whatever the DAO's updateRelationship returns.
     */
    suspend fun setRelationship(
        profileUcid: String,
        ucid: String,
        socialRelationship: ConnectionState,
    ) = runOnIo().socialPlayerDao()
        .updateRelationship(
            profileUcid = profileUcid,
            ucid = ucid,
            desiredRelationship = socialRelationship,
            socialEventHandler = socialEventHandler
        )

    suspend fun onNotified(
        profileUcid: String,
        notifications: List<SocialNotificationData>,
    ) {
        // Reads the first notification, if there is one, for the log line.
        Log.debug(
            "nf_socialDbManager",
            "onNotified ${notifications.size}, ${notifications.firstOrNull()?.notificationType}:${notifications.firstOrNull()?.socialPlayer}"
        )
        // The DAO records that these popups were shown for the profile.
        runOnIo().socialPlayerDao()
            .processNotifications(profileUcid, notifications, socialEventHandler)
    }

    suspend fun refreshNotifications(profileUcid: String): List<SocialNotificationData> {
        // Logs the whole table first, which opens the database, and then reads the popups still
        // pending.
        logPlayersForProfile(profileUcid, "getNotifications")
        return runOnIo().socialPlayerDao().getNotifications(profileUcid)
    }

    /**
     * Expression body: returns the DAO's result, and the handler receives any presence events.
     */
    suspend fun updatePresence(
        profileUcid: String,
        ucid: String,
        presence: PresenceStatus,
        presenceLastChanged: Long,
        presenceAppId: Int?,
    ) =
        runOnIo().socialPlayerDao().updatePresence(
            profileUcid,
            ucid,
            presence,
            presenceLastChanged,
            presenceAppId,
            socialEventHandler
        )

    /** A row about to take a new relationship: any invite popup still pending for it is dropped. */
    private fun SocialPlayerEntry.prepareUpdate(): SocialPlayerEntry =
        copy(notificationState = NotificationState.NONE)

    companion object {
        const val DEFAULT_VERSION = 0
    }
}
