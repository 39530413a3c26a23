/*
 * Gives the cloud-save code suspend access to a table of save slots kept per profile, behind the
 * DatabaseManager interface. Every operation first calls openDatabase, which builds the database
 * once under a mutex and caches it. It then hands a Room callable to CoroutinesRoom.execute: reads
 * run outside a transaction with a cancellation signal, and writes run inside one. Most methods
 * log a failure and rethrow it wrapped in DatabaseException, while printDb and logToCl only log
 * it. logToCl passes the rows it reads to the CloudSaveClient given at construction.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import android.content.Context
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.cloudsave.cl.CloudSaveClient
import com.netflix.nfgsdk.internal.db.security.EncryptionKeyStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.math.min

/**
 * Public log tag used by printDb for its per-slot debug lines, separate from the class's own TAG
 * used for errors.
 */
const val log_db = "nf_cloudsave_db"
private const val TAG = "nf_DatabaseManagerImpl"
internal class DatabaseManagerImpl(
    private val context: Context,
    private val cloudSaveConfig: CloudSaveClient
) : DatabaseManager {
    /**
     * Null until the first openDatabase call; after that it holds the one instance every method
     * shares.
     */
    private var database: CloudSaveDatabase? = null
    /**
     * Key store passed to CloudSaveDatabase.create, built once per manager under the fixed name
     * "cloud_save_encryption_key".
     */
    private val encryptionKeyStore = EncryptionKeyStore(context, "cloud_save_encryption_key")
    /**
     * Serialises openDatabase so that two coroutines starting together cannot each create a
     * database.
     */
    private val mutex = Mutex()

    /**
     * Runs on the IO dispatcher because creating the database touches disk. The null check and the
     * assignment both sit inside the lock, so a second caller waiting on it finds the cached
     * instance instead of building another.
     */
    internal suspend fun openDatabase(): CloudSaveDatabase = withContext(Dispatchers.IO) {
        mutex.withLock {
            database ?: CloudSaveDatabase.create(context, encryptionKeyStore).also { database = it }
        }
    }

    @Throws(DatabaseException::class)
    override suspend fun getSlotIds(profileGuid: String): List<String> {
        try {
            // The cast to SlotDaoImpl exposes its db field and gives the callables the concrete
            // DAO. If slotDao returns another type, the ClassCastException is caught and rethrown
            // as a DatabaseException.
            val dao = openDatabase().slotDao() as SlotDaoImpl
            // The second argument of acquire is the number of bind arguments and must match the
            // placeholders; bind indexes start at 1.
            val query = RoomSQLiteQuery.acquire("SELECT slot_id FROM slot_table WHERE profile_guid = ?", 1)
            query.bindString(1, profileGuid)
            val signal: CancellationSignal? = createCancellationSignal()
            // false means no transaction is opened for this read. The signal lets Room cancel the
            // query when the calling coroutine is cancelled.
            return CoroutinesRoom.execute(dao.db, false, signal, GetSlotIdsCallable(dao, query))
        } catch (e: Throwable) {
            Log.error(TAG, "getSlotIds exception $e")
            throw DatabaseException("getSlotIds exception", e)
        }
    }

    @Throws(DatabaseException::class)
    override suspend fun getSnapshotId(profileGuid: String, slotId: String, state: Int): String? {
        try {
            val dao = openDatabase().slotDao() as SlotDaoImpl
            val query = RoomSQLiteQuery.acquire("SELECT last_snapshot_id FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND state = ? LIMIT 1", 3)
            query.bindString(1, profileGuid)
            query.bindString(2, slotId)
            // state is an Int but is bound with bindLong, since SQLite integer binding takes a
            // long.
            query.bindLong(3, state.toLong())
            val signal: CancellationSignal? = createCancellationSignal()
            return CoroutinesRoom.execute(dao.db, false, signal, GetSnapshotIdCallable(dao, query))
        } catch (e: Throwable) {
            Log.error(TAG, "getSnapshotId exception $e")
            throw DatabaseException("getSnapshotId exception", e)
        }
    }

    override suspend fun printDb(profileGuid: String) {
        try {
            val dao = openDatabase().slotDao() as SlotDaoImpl
            val query = RoomSQLiteQuery.acquire("SELECT * FROM slot_table WHERE profile_guid = ? ", 1)
            query.bindString(1, profileGuid)
            val signal: CancellationSignal? = createCancellationSignal()
            val slots = CoroutinesRoom.execute(dao.db, false, signal, SelectSlotsByProfileCallable(dao, query))
            slots.forEach {
                // Keeps at most the first 10 characters of content. A 25-character content logs
                // its first 10 followed by (25), and a null content logs an empty string followed
                // by (null).
                val contentSub = it.content?.substring(0, min(it.content.length, 10)) ?: ""
                Log.debug(
                    log_db,
                    "slotId:${it.slotId}, state:${SlotState.stateName(it.state)}, requestId:${it.requestUuid}" +
                            " content:${contentSub}(${it.content?.length}), snapshotId:${it.snapshotId?.substringAfterLast("/")}, remoteTimestamp: ${it.remoteTimestamp}"
                )
            }
        } catch (e: Throwable) {
            // Failures here are only logged, never rethrown.
            Log.error(TAG, "printDb exception $e")
        }
    }

    /**
     * Same as getSlotIds but also filtered on state; its errors are logged and wrapped under the
     * getSlotIds message.
     */
    override suspend fun getSlotIdsByState(profileGuid: String, state: Int): List<String> {
        try {
            val dao = openDatabase().slotDao() as SlotDaoImpl
            val query = RoomSQLiteQuery.acquire("SELECT slot_id FROM slot_table WHERE profile_guid = ? AND state = ? ", 2)
            query.bindString(1, profileGuid)
            query.bindLong(2, state.toLong())
            val signal: CancellationSignal? = createCancellationSignal()
            return CoroutinesRoom.execute(dao.db, false, signal, GetSlotIdsByStateCallable(dao, query))
        } catch (e: Throwable) {
            Log.error(TAG, "getSlotIds exception $e")
            throw DatabaseException("getSlotIds exception", e)
        }
    }

    @Throws(DatabaseException::class)
    override suspend fun deleteSlot(profileGuid: String, slotId: String, state: Int) {
        try {
            val dao = openDatabase().slotDao() as SlotDaoImpl
            // Writes pass true, so the delete runs inside a transaction; no cancellation signal is
            // given for writes.
            CoroutinesRoom.execute(dao.db, true, DeleteSlotCallable(dao, profileGuid, slotId, state))
        } catch (e: Throwable) {
            Log.error(TAG, "deleteSlot exception $e")
            throw DatabaseException("deleteSlot exception", e)
        }
    }

    @Throws(DatabaseException::class)
    override suspend fun deleteSlotByRequestId(profileGuid: String, slotId: String, requestId: String) {
        try {
            val dao = openDatabase().slotDao() as SlotDaoImpl
            CoroutinesRoom.execute(dao.db, true, DeleteSlotByRequestIdCallable(dao, profileGuid, slotId, requestId))
        } catch (e: Throwable) {
            Log.error(TAG, "deleteSlot exception $e")
            throw DatabaseException("deleteSlot exception", e)
        }
    }

    @Throws(DatabaseException::class)
    override suspend fun deleteSlotById(profileGuid: String, slotId: String) {
        try {
            val dao = openDatabase().slotDao() as SlotDaoImpl
            CoroutinesRoom.execute(dao.db, true, DeleteSlotByIdCallable(dao, profileGuid, slotId))
        } catch (e: Throwable) {
            Log.error(TAG, "deleteSlot exception $e")
            throw DatabaseException("deleteSlot exception", e)
        }
    }

    override suspend fun logToCl(profileGuid: String?) {
        try {
            // A null profileGuid reads every row in the table through a query with zero bind
            // arguments; otherwise only that profile's rows are read.
            val slots = if(profileGuid == null) {
                val dao = openDatabase().slotDao() as SlotDaoImpl
                val query = RoomSQLiteQuery.acquire("SELECT * FROM slot_table", 0)
                val signal: CancellationSignal? = createCancellationSignal()
                CoroutinesRoom.execute(dao.db, false, signal, SelectAllSlotsCallable(dao, query))
            } else {
                val dao = openDatabase().slotDao() as SlotDaoImpl
                val query = RoomSQLiteQuery.acquire("SELECT * FROM slot_table WHERE profile_guid = ? ", 1)
                query.bindString(1, profileGuid)
                val signal: CancellationSignal? = createCancellationSignal()
                CoroutinesRoom.execute(dao.db, false, signal, SelectSlotsByProfileCallable(dao, query))
            }
            // The rows reach the client only if opening the database and the read both succeed;
            // any failure, including one inside logSlots, is logged and swallowed.
            cloudSaveConfig.logSlots(slots)

        } catch (e: Throwable) {
            Log.error(TAG, "logToCl exception $e")
        }
    }

    @Throws(DatabaseException::class)
    override suspend fun updateSlot(slot: Slot) {
        try {
            val dao = openDatabase().slotDao() as SlotDaoImpl
            CoroutinesRoom.execute(dao.db, true, UpsertSlotCallable(dao, slot))
        } catch (e: Throwable) {
            Log.error(TAG, "updateSlot exception $e")
            throw DatabaseException("updateSlot exception", e)
        }
    }

    override suspend fun saveSlot(slot: Slot) {
        try {
            val dao = openDatabase().slotDao() as SlotDaoImpl
            CoroutinesRoom.execute(dao.db, true, UpsertSlotCallable(dao, slot))
        } catch (e: Throwable) {
            Log.error(TAG, "saveSlot exception $e")
            throw DatabaseException("saveSlot exception", e)
        }
    }

    /**
     * LIMIT 1 caps the read at one row for this profile, slot and state, and the result is
     * nullable.
     */
    override suspend fun getSlot(profileGuid: String, slotId: String, state: Int): Slot? {
        try {
            val dao = openDatabase().slotDao() as SlotDaoImpl
            val query = RoomSQLiteQuery.acquire("SELECT * FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND state = ? LIMIT 1", 3)
            query.bindString(1, profileGuid)
            query.bindString(2, slotId)
            query.bindLong(3, state.toLong())
            val signal: CancellationSignal? = createCancellationSignal()
            val slot = CoroutinesRoom.execute(dao.db, false, signal, GetSlotCallable(dao, query))
            return slot
        } catch (e: Throwable) {
            Log.error(TAG, "getSlot exception $e")
            throw DatabaseException("getSlot exception", e)
        }
    }

    @Throws(DatabaseException::class)
    override suspend fun getSlotByRequestId(profileGuid: String, slotId: String, requestId: String): Slot? {
        try {
            val dao = openDatabase().slotDao() as SlotDaoImpl
            val query = RoomSQLiteQuery.acquire("SELECT * FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND request_uuid = ? LIMIT 1", 3)
            query.bindString(1, profileGuid)
            query.bindString(2, slotId)
            query.bindString(3, requestId)
            val signal: CancellationSignal? = createCancellationSignal()
            val slot = CoroutinesRoom.execute(dao.db, false, signal, GetSlotByRequestIdCallable(dao, query))
            return slot
        } catch (e: Throwable) {
            Log.error(TAG, "getSlot exception $e")
            throw DatabaseException("getSlot exception", e)
        }
    }

    @Throws(DatabaseException::class)
    override suspend fun getSlotsByIds(profileGuid: String, slotId: String, states: List<Int>): Slot? {
        try {
            val slots = openDatabase().slotDao().getSlotsByIds(profileGuid, slotId, states)
            return slots
        } catch (e: Throwable) {
            Log.error(TAG, "getSlot exception $e")
            throw DatabaseException("getSlot exception", e)
        }
    }

    /** The slot's pending copy goes to [state]: a write the server refused or that failed. */
    @Throws(DatabaseException::class)
    override suspend fun markSlot(profileGuid: String, slotId: String, state: Int) {
        try {
            val dao = openDatabase().slotDao() as SlotDaoImpl
            CoroutinesRoom.execute(dao.db, true, MarkSlotCallable(dao, profileGuid, slotId, state))
        } catch (e: Throwable) {
            Log.error(TAG, "markSlot exception $e")
            throw DatabaseException("markSlot exception", e)
        }
    }

    override suspend fun deleteOtherStateSlot(profileGuid: String, slotId: String) {
        try {
            // The state handed to the callable is fixed at 0; callers supply only profile and
            // slot.
            val state = 0
            val dao = openDatabase().slotDao() as SlotDaoImpl
            CoroutinesRoom.execute(dao.db, true, DeleteOtherStateSlotCallable(dao, profileGuid, slotId, state))
        } catch (e: Throwable) {
            Log.error(TAG, "deleteOtherStateSlot exception $e")
            throw DatabaseException("deleteOtherStateSlot exception", e)
        }
    }

    @Throws(DatabaseException::class)
    override suspend fun getLocalAndConflictIds(profileGuid: String): List<String> {
        try {
            val list = mutableListOf<String>()
            val dao = openDatabase().slotDao() as SlotDaoImpl
            val query = RoomSQLiteQuery.acquire("SELECT * FROM slot_table WHERE profile_guid = ? ", 1)
            query.bindString(1, profileGuid)
            val signal: CancellationSignal? = createCancellationSignal()
            // Rows with state 0 are dropped, then slot ids are deduplicated. For example, rows
            // (s1, state 1), (s1, state 2) and (s2, state 0) give ["s1"], with ids kept in the
            // order they first appear in the query result.
            CoroutinesRoom.execute(dao.db, false, signal, SelectSlotsByProfileCallable(dao, query)).filter { 
                    it.state != 0
                }.forEach {
                    list.add(it.slotId)
                }
            return list.distinct()
        } catch (e: Throwable) {
            Log.error(TAG, "getLocalAndConflictIds exception $e")
            throw DatabaseException("getLocalAndConflictIds exception", e)
        }
    }

    /**
     * This is not a suspend function, so runBlocking blocks the calling thread until
     * clearAllTables returns. It also opens the database if no earlier call has.
     */
    override fun clearAll() {
        runBlocking { openDatabase().clearAllTables() }
    }

    companion object {
        private const val DEFAULT_VERSION = 0
    }
}
