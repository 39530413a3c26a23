/*
 * Implements SocialPlayerDao on Room for social_player_table. Each write operation runs the
 * interface's default body inside withTransaction, so all of its steps share one transaction.
 * Reads bind their arguments into pooled RoomSQLiteQuery statements and map cursor rows to
 * SocialPlayerEntry by column name. One-shot reads go through queryEntries and
 * CoroutinesRoom.execute, observed reads go through observeEntries and CoroutinesRoom.createFlow,
 * and both share readEntries. getEntry and existsAnyPlayers read their cursors directly. Columns
 * are decoded with the shared Converters and presenceFromString, in the same encoding
 * PlayerEntryInsertionAdapter writes.
 */
package com.netflix.games.social.db

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.room.withTransaction
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.network.FriendRecord
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.notification.SocialNotificationData
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "LocalVariableName")
internal class SocialPlayerDatabaseDao(__db: SocialDatabase_Impl) : SocialPlayerDao {
    val __db: SocialDatabase_Impl

    val __insertionAdapterOfSocialPlayerEntry: EntityInsertionAdapter<SocialPlayerEntry>

    /**
     * This single Converters instance is also reached by PlayerEntryInsertionAdapter through this
     * DAO, so writes and reads encode enums the same way.
     */
    val __converters: Converters = Converters()

    init {
        this.__db = __db
        // The adapter takes this DAO to reach __converters. Property initializers and init blocks
        // run in declaration order, so __converters is already set at this point.
        this.__insertionAdapterOfSocialPlayerEntry = PlayerEntryInsertionAdapter(this, __db)
    }

    /**
     * Blocking insert that manages its own transaction. endTransaction in the finally block
     * commits only if setTransactionSuccessful was reached, so an insert that throws is rolled
     * back.
     */
    override fun insertEntry(entry: SocialPlayerEntry) {
        // Room throws here if this is called from inside a suspending withTransaction block.
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfSocialPlayerEntry.insert(entry)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Like the four write methods after it, this runs the interface's default body inside
     * withTransaction. Every read and write that body makes through this DAO commits together, or
     * rolls back together if it throws.
     */
    suspend override fun processNotifications(
        profileUcid: String,
        notifications: List<SocialNotificationData>,
        socialEventHandler: SocialEventHandler,
    ): Unit = __db.withTransaction {
        super.processNotifications(profileUcid, notifications, socialEventHandler)
    }

    suspend override fun updateRelationship(
        profileUcid: String,
        ucid: String,
        desiredRelationship: ConnectionState,
        socialEventHandler: SocialEventHandler,
    ): SocialPlayerEntry? = __db.withTransaction {
        super.updateRelationship(profileUcid, ucid, desiredRelationship, socialEventHandler)
    }

    suspend override fun updatePresence(
        profileUcid: String,
        ucid: String,
        status: PresenceStatus,
        latestTimestamp: Long?,
        appId: Int?,
        socialEventHandler: SocialEventHandler,
    ): SocialPlayerEntry? = __db.withTransaction {
        super.updatePresence(profileUcid, ucid, status, latestTimestamp,
            appId, socialEventHandler)
    }

    suspend override fun syncRelationships(
        profileUcid: String,
        entries: List<FriendRecord>,
        socialEventHandler: SocialEventHandler,
        relationship: ConnectionState,
    ): Unit = __db.withTransaction {
        super.syncRelationships(profileUcid, entries, socialEventHandler, relationship)
    }

    suspend override fun syncPlayer(entry: FriendRecord,
        socialEventHandler: SocialEventHandler): Unit = __db.withTransaction {
        super.syncPlayer(entry,
            socialEventHandler)
    }

    /**
     * Looks up one row by its composite primary key and returns null when nothing matches.
     */
    suspend override fun getEntry(profileUcid: String, ucid: String): SocialPlayerEntry? {
        val _sql: String = "SELECT * FROM social_player_table WHERE profile_ucid = ? and ucid = ?"
        // Acquires a pooled statement with two 1-based argument slots. It must be released in the
        // finally block so it returns to the pool.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, profileUcid)
        _argIndex = 2
        _statement.bindString(_argIndex, ucid)
        // Lets Room cancel the running query when the calling coroutine is cancelled.
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        // The false flag means the Callable runs without opening a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<SocialPlayerEntry?> {
            val _cursor: Cursor = query(__db, _statement, false, null)
            try {
                // Indexes are looked up by column name, so the physical column order does not
                // matter. A missing column throws IllegalArgumentException.
                val _cursorIndexOfProfileUcid: Int = getColumnIndexOrThrow(_cursor, "profile_ucid")
                val _cursorIndexOfUcid: Int = getColumnIndexOrThrow(_cursor, "ucid")
                val _cursorIndexOfHandle: Int = getColumnIndexOrThrow(_cursor, "handle")
                val _cursorIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_cursor, "avatar_url")
                val _cursorIndexOfRelationship: Int = getColumnIndexOrThrow(_cursor, "relationship")
                val _cursorIndexOfNotificationState: Int = getColumnIndexOrThrow(_cursor,
                    "notification_state")
                val _cursorIndexOfPresence: Int = getColumnIndexOrThrow(_cursor, "presence")
                val _cursorIndexOfPresenceLatestTimestamp: Int = getColumnIndexOrThrow(_cursor,
                    "presence_latest_timestamp")
                val _cursorIndexOfPresenceAppTitle: Int = getColumnIndexOrThrow(_cursor,
                    "presence_app_title")
                val _cursorIndexOfPresenceAppId: Int = getColumnIndexOrThrow(_cursor,
                    "presence_app_id")
                val _cursorIndexOfPlayerBlockedTimestamp: Int = getColumnIndexOrThrow(_cursor,
                    "player_blocked_timestamp")
                val _cursorIndexOfSocialEvidences: Int = getColumnIndexOrThrow(_cursor,
                    "social_evidences")
                // Only the first row is read, because the primary key allows at most one match.
                val _result: SocialPlayerEntry?
                if (_cursor.moveToFirst()) {
                    val _tmpProfileUcid: String
                    _tmpProfileUcid = _cursor.getString(_cursorIndexOfProfileUcid)
                    val _tmpUcid: String
                    _tmpUcid = _cursor.getString(_cursorIndexOfUcid)
                    val _tmpHandle: String?
                    if (_cursor.isNull(_cursorIndexOfHandle)) {
                        _tmpHandle = null
                    } else {
                        _tmpHandle = _cursor.getString(_cursorIndexOfHandle)
                    }
                    val _tmpAvatarUrl: String?
                    if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
                        _tmpAvatarUrl = null
                    } else {
                        _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl)
                    }
                    val _tmpRelationship: ConnectionState
                    val _temp: Int
                    _temp = _cursor.getInt(_cursorIndexOfRelationship)
                    // An integer code with no ConnectionState mapping ends the read with
                    // IllegalStateException instead of producing a null field.
                    val _tmp_1: ConnectionState? = __converters.relationshipOf(_temp)
                    if (_tmp_1 == null) {
                        throw IllegalStateException("Expected a good ConnectionState but got a null")
                    } else {
                        _tmpRelationship = _tmp_1
                    }
                    val _tmpNotificationState: NotificationState
                    val _temp_1: Int
                    _temp_1 = _cursor.getInt(_cursorIndexOfNotificationState)
                    // An unknown code throws NoSuchElementException inside notificationStateOf.
                    val _tmp_2: NotificationState? =
                        __converters.notificationStateOf(_temp_1)
                    if (_tmp_2 == null) {
                        throw IllegalStateException("Expected a good NotificationState but got a null")
                    } else {
                        _tmpNotificationState = _tmp_2
                    }
                    val _tmpPresence: PresenceStatus
                    val _tmp_3: String
                    _tmp_3 = _cursor.getString(_cursorIndexOfPresence)
                    // Any presence text other than ONLINE or OFFLINE throws
                    // IllegalArgumentException.
                    val _tmpPresence_1: PresenceStatus? =
                        SocialPlayerDatabaseDao.presenceFromString(this@SocialPlayerDatabaseDao, _tmp_3)
                    if (_tmpPresence_1 == null) {
                        throw IllegalStateException("Expected a good PresenceStatus but got a null")
                    } else {
                        _tmpPresence = _tmpPresence_1
                    }
                    val _tmpPresenceLatestTimestamp: Long?
                    if (_cursor.isNull(_cursorIndexOfPresenceLatestTimestamp)) {
                        _tmpPresenceLatestTimestamp = null
                    } else {
                        _tmpPresenceLatestTimestamp = _cursor.getLong(_cursorIndexOfPresenceLatestTimestamp)
                    }
                    val _tmpPresenceAppTitle: String?
                    if (_cursor.isNull(_cursorIndexOfPresenceAppTitle)) {
                        _tmpPresenceAppTitle = null
                    } else {
                        _tmpPresenceAppTitle = _cursor.getString(_cursorIndexOfPresenceAppTitle)
                    }
                    val _tmpPresenceAppId: Int?
                    if (_cursor.isNull(_cursorIndexOfPresenceAppId)) {
                        _tmpPresenceAppId = null
                    } else {
                        // The adapter binds this value as a long. getInt returns the same value as
                        // long as it fits in an Int.
                        _tmpPresenceAppId = _cursor.getInt(_cursorIndexOfPresenceAppId)
                    }
                    val _tmpPlayerBlockedTimestamp: Long?
                    if (_cursor.isNull(_cursorIndexOfPlayerBlockedTimestamp)) {
                        _tmpPlayerBlockedTimestamp = null
                    } else {
                        _tmpPlayerBlockedTimestamp =
                            _cursor.getLong(_cursorIndexOfPlayerBlockedTimestamp)
                    }
                    val _tmp_4: String
                    // The adapter always writes a JSON string into this column, so a NULL here is
                    // treated as a corrupt row.
                    if (_cursor.isNull(_cursorIndexOfSocialEvidences)) {
                        throw IllegalStateException("Expected non-null social_evidences, but it was null.")
                    } else {
                        _tmp_4 = _cursor.getString(_cursorIndexOfSocialEvidences)
                    }
                    // Gson turns the stored JSON array back into a list. A stored [] gives an
                    // empty list.
                    val _tmpSocialEvidences: List<SocialEvidence> =
                        __converters.parseSocialEvidences(_tmp_4)
                    // These are positional arguments, so their order must match
                    // SocialPlayerEntry's constructor parameters.
                    _result = SocialPlayerEntry(_tmpProfileUcid, _tmpUcid, _tmpHandle,
                        _tmpAvatarUrl, _tmpRelationship, _tmpNotificationState, _tmpPresence,
                        _tmpPresenceLatestTimestamp, _tmpPresenceAppTitle, _tmpPresenceAppId,
                        _tmpPlayerBlockedTimestamp, _tmpSocialEvidences)
                } else {
                    _result = null
                }
                return@Callable _result
            } finally {
                // Closing the cursor and releasing the statement in the finally block keeps both
                // from leaking when mapping throws.
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * Returns rows for every profile, not just one.
     */
    override suspend fun getAll(): List<SocialPlayerEntry> =
        queryEntries("SELECT * FROM social_player_table", emptyList())

    /**
     * SELECT EXISTS always yields one row holding 1 or 0. The moveToFirst check still maps an
     * empty cursor to false.
     */
    override suspend fun existsAnyPlayers(): Boolean {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM social_player_table)", 0)
        return CoroutinesRoom.execute(__db, false, createCancellationSignal(), Callable<Boolean> {
            val _cursor: Cursor = query(__db, _statement, false, null)
            try {
                _cursor.moveToFirst() && _cursor.getInt(0) != 0
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * The IN list gets one placeholder per relationship, with profileUcid bound first. For
     * example, two states give IN (?,?) and the arguments [profileUcid, code1, code2]. An empty
     * list gives IN (), which SQLite accepts and which matches no row.
     */
    override suspend fun getAllByRelationships(
        profileUcid: String,
        relationships: List<ConnectionState>,
    ): List<SocialPlayerEntry> =
        queryEntries(
            "SELECT * FROM social_player_table WHERE profile_ucid = ? AND relationship IN (${placeholders(relationships.size)})",
            listOf<Any>(profileUcid) + relationships.map { __converters.toCode(it) },
        )

    /**
     * The flow re-emits this profile's full list whenever social_player_table changes.
     */
    override fun getEntriesForProfile(profileUcid: String): Flow<List<SocialPlayerEntry>> =
        observeEntries("SELECT * FROM social_player_table WHERE profile_ucid = ?", listOf(profileUcid))

    /**
     * Matches exactly one relationship code.
     */
    override fun observeEntriesForProfileWithTypes(
        profileUcid: String,
        relationshipStates: ConnectionState,
    ): Flow<List<SocialPlayerEntry>> =
        observeEntries(
            "SELECT * FROM social_player_table WHERE profile_ucid = ? AND relationship = ?",
            listOf(profileUcid, __converters.toCode(relationshipStates)),
        )

    /**
     * This is the observed form of getNotificationsInternal and uses the same SQL and arguments.
     */
    override fun getNotificationsInternalFlow(
        profileUcid: String,
        inviteStates: List<ConnectionState>,
        inviteNotification: NotificationState,
        acceptedState: ConnectionState,
        acceptedNotification: NotificationState,
    ): Flow<List<SocialPlayerEntry>> =
        observeEntries(
            notificationsSql(inviteStates.size),
            notificationsArgs(profileUcid, inviteStates, inviteNotification, acceptedState, acceptedNotification),
        )

    override suspend fun getNotificationsInternal(
        profileUcid: String,
        inviteStates: List<ConnectionState>,
        inviteNotification: NotificationState,
        acceptedState: ConnectionState,
        acceptedNotification: NotificationState,
    ): List<SocialPlayerEntry> =
        queryEntries(
            notificationsSql(inviteStates.size),
            notificationsArgs(profileUcid, inviteStates, inviteNotification, acceptedState, acceptedNotification),
        )

    /**
     * Selects rows that are in one of the invite states at inviteNotification, or in acceptedState
     * at acceptedNotification. With two invite states there are six placeholders: one for the
     * profile, two codes, then three for the invite notification, the accepted state and the
     * accepted notification.
     */
    private fun notificationsSql(inviteStateCount: Int): String =
        "SELECT * FROM social_player_table WHERE profile_ucid = ? AND " +
            "((relationship IN (${placeholders(inviteStateCount)}) AND notification_state = ?) " +
            "OR (relationship = ? AND notification_state = ?))"

    /**
     * The argument order must match notificationsSql: profileUcid, one code per invite state, the
     * invite notification code, the accepted relationship code, then the accepted notification
     * code.
     */
    private fun notificationsArgs(
        profileUcid: String,
        inviteStates: List<ConnectionState>,
        inviteNotification: NotificationState,
        acceptedState: ConnectionState,
        acceptedNotification: NotificationState,
    ): List<Any> =
        listOf<Any>(profileUcid) + inviteStates.map { __converters.toCode(it) } +
            listOf(inviteNotification.code, __converters.toCode(acceptedState), acceptedNotification.code)

    /**
     * A count of 3 gives "?,?,?", and a count of 0 gives an empty string.
     */
    private fun placeholders(count: Int): String = List(count) { "?" }.joinToString(",")

    /** A new statement each run; a flow's query runs again on each change to the table. */
    private fun statementOf(sql: String, args: List<Any>): RoomSQLiteQuery {
        // Strings are bound as text and Ints as longs, at 1-based positions. Any other type, such
        // as a Long or a raw enum, throws, so callers pass codes already converted to Int.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, args.size)
        args.forEachIndexed { index, arg ->
            when (arg) {
                is String -> _statement.bindString(index + 1, arg)
                is Int -> _statement.bindLong(index + 1, arg.toLong())
                else -> throw IllegalArgumentException("Unsupported argument $arg")
            }
        }
        return _statement
    }

    /**
     * The statement is built before execute and released by readEntries when the read finishes.
     */
    private suspend fun queryEntries(sql: String, args: List<Any>): List<SocialPlayerEntry> {
        val _statement = statementOf(sql, args)
        return CoroutinesRoom.execute(__db, false, createCancellationSignal(), Callable {
            readEntries(_statement)
        })
    }

    /**
     * The table name lists what invalidates the flow. The statement is built inside the Callable
     * because readEntries releases it after every run, so each re-query needs a fresh one.
     */
    private fun observeEntries(sql: String, args: List<Any>): Flow<List<SocialPlayerEntry>> =
        CoroutinesRoom.createFlow(__db, false, arrayOf("social_player_table"), Callable {
            readEntries(statementOf(sql, args))
        })

    /** Reads every row of the statement's result the way getEntry reads one. */
    private fun readEntries(_statement: RoomSQLiteQuery): List<SocialPlayerEntry> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            // The list is sized to the cursor's row count up front.
            val _result = ArrayList<SocialPlayerEntry>(_cursor.count)
            // The cursor starts before the first row, so each row is visited once. An empty result
            // gives an empty list.
            while (_cursor.moveToNext()) {
                // These local helpers look up each column index by name for every row.
                fun column(name: String): Int = getColumnIndexOrThrow(_cursor, name)
                fun longOrNull(name: String): Long? = column(name).let { if (_cursor.isNull(it)) null else _cursor.getLong(it) }
                fun stringOrNull(name: String): String? = column(name).let { if (_cursor.isNull(it)) null else _cursor.getString(it) }
                // The field mapping and error messages match getEntry, except that presenceAppId
                // is read as a long and narrowed with toInt().
                _result.add(
                    SocialPlayerEntry(
                        profileUcid = _cursor.getString(column("profile_ucid")),
                        ucid = _cursor.getString(column("ucid")),
                        handle = stringOrNull("handle"),
                        avatarUrl = stringOrNull("avatar_url"),
                        relationship = __converters.relationshipOf(_cursor.getInt(column("relationship")))
                            ?: throw IllegalStateException("Expected a good ConnectionState but got a null"),
                        notificationState = __converters.notificationStateOf(_cursor.getInt(column("notification_state"))),
                        presence = presenceFromString(this, _cursor.getString(column("presence"))),
                        presenceLatestTimestamp = longOrNull("presence_latest_timestamp"),
                        presenceAppTitle = stringOrNull("presence_app_title"),
                        presenceAppId = longOrNull("presence_app_id")?.toInt(),
                        playerBlockedTimestamp = longOrNull("player_blocked_timestamp"),
                        socialEvidences = __converters.parseSocialEvidences(
                            stringOrNull("social_evidences")
                                ?: throw IllegalStateException("Expected non-null social_evidences, but it was null.")
                        ),
                    )
                )
            }
            return _result
        } finally {
            // The cursor and statement are released even when a row fails to map, which ends the
            // whole read with that exception.
            _cursor.close()
            _statement.release()
        }
    }

    companion object {
        @JvmStatic
        fun presenceFromString(_this: SocialPlayerDatabaseDao, value: String): PresenceStatus {
            // Accepts only the exact, case-sensitive strings that PlayerEntryInsertionAdapter
            // writes. Anything else throws IllegalArgumentException.
            when(value) {
                "ONLINE" -> return PresenceStatus.ONLINE
                "OFFLINE" -> return PresenceStatus.OFFLINE
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${value}")
            }
        }
    }
}
