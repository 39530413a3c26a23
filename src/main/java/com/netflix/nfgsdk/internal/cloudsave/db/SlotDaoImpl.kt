/*
 * Runs slot_table SQL against a RoomDatabase. Reads go through readSlots or readStrings, which map
 * the cursor of a bound RoomSQLiteQuery and then release the query. Writes go through write, which
 * runs raw SQL on the writable database. getSlotsByIds is the one DAO read and tries each state in
 * turn. The Callable classes below each wrap one query or one write, and each query is released
 * after that single use.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import java.util.concurrent.Callable

/**
 * slot_table access for [CloudSaveDatabase_Impl], written the way Room writes its DAOs: the
 * queries are bound [RoomSQLiteQuery]s, run through [CoroutinesRoom].
 */
class SlotDaoImpl(val db: RoomDatabase) : SlotDao {

    override suspend fun getSlotsByIds(profileGuid: String, slotId: String, states: List<Int>): Slot? {
        // One query runs per state, in list order, so the order decides which copy is returned:
        // with localStates(), a PENDING row is returned before a FAILED one even when both exist.
        // An empty list returns null without touching the database.
        for (state in states) {
            // A fresh query is acquired on each pass because readSlots releases it after use.
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND state = ? LIMIT 1", 3
            )
            query.bindString(1, profileGuid)
            query.bindString(2, slotId)
            query.bindLong(3, state.toLong())
            // Not run in a transaction (false); the cancellation signal lets a cancelled coroutine
            // stop the query.
            val slot = CoroutinesRoom.execute(db, false, createCancellationSignal(), Callable { readSlots(query).firstOrNull() })
            if (slot != null) return slot
        }
        return null
    }

    /**
     * Maps every row to a Slot, then gives the statement back to Room's pool; single-row callers
     * take firstOrNull.
     */
    fun readSlots(statement: RoomSQLiteQuery): List<Slot> =
        query(db, statement, false, null).use { cursor ->
            val slots = ArrayList<Slot>(cursor.count)
            while (cursor.moveToNext()) slots.add(cursor.toSlot())
            slots
        }.also { statement.release() }

    fun readStrings(statement: RoomSQLiteQuery): List<String> =
        query(db, statement, false, null).use { cursor ->
            val values = ArrayList<String>(cursor.count)
            // Only column 0 is read, and NULL values are dropped. A slot whose last_snapshot_id is
            // NULL therefore gives an empty list, which GetSnapshotIdCallable turns into null.
            while (cursor.moveToNext()) if (!cursor.isNull(0)) values.add(cursor.getString(0))
            values
        }.also { statement.release() }

    /**
     * The primary key is (profile_guid, slot_id, state), so INSERT OR REPLACE overwrites the
     * slot's row in the same state and leaves its rows in other states alone. A slot holds at most
     * one row per state.
     */
    fun upsert(slot: Slot) = write(
        "INSERT OR REPLACE INTO `slot_table` (`profile_guid`,`slot_id`,`last_snapshot_id`,`state`,`content`,`request_uuid`,`remote_timestamp`) VALUES (?,?,?,?,?,?,?)",
        slot.profileGuid, slot.slotId, slot.snapshotId, slot.state, slot.content, slot.requestUuid, slot.remoteTimestamp
    )

    fun write(sql: String, vararg args: Any?) {
        // Arguments bind in the order given, matching the ? placeholders. There is no transaction
        // or thread switch here, so the caller picks the thread.
        db.openHelper.writableDatabase.execSQL(sql, args)
    }

    private fun Cursor.toSlot(): Slot {
        // Nullable columns go through text, so SQL NULL becomes Kotlin null. The primary-key
        // columns are read directly.
        fun text(name: String): String? = getColumnIndexOrThrow(name).let { if (isNull(it)) null else getString(it) }
        return Slot(
            profileGuid = getString(getColumnIndexOrThrow("profile_guid")),
            slotId = getString(getColumnIndexOrThrow("slot_id")),
            snapshotId = text("last_snapshot_id"),
            state = getInt(getColumnIndexOrThrow("state")),
            content = text("content"),
            requestUuid = text("request_uuid"),
            remoteTimestamp = text("remote_timestamp")
        )
    }
}

// The queries DatabaseManagerImpl runs, one Callable each, as Room's generated DAOs hold them.

internal class GetSlotIdsCallable(private val dao: SlotDaoImpl, private val query: RoomSQLiteQuery) : Callable<List<String>> {
    override fun call(): List<String> = dao.readStrings(query)
}

internal class GetSlotIdsByStateCallable(private val dao: SlotDaoImpl, private val query: RoomSQLiteQuery) : Callable<List<String>> {
    override fun call(): List<String> = dao.readStrings(query)
}

internal class GetSnapshotIdCallable(private val dao: SlotDaoImpl, private val query: RoomSQLiteQuery) : Callable<String?> {
    /**
     * Returns null both when there is no row and when the row's value is NULL.
     */
    override fun call(): String? = dao.readStrings(query).firstOrNull()
}

internal class SelectSlotsByProfileCallable(private val dao: SlotDaoImpl, private val query: RoomSQLiteQuery) : Callable<List<Slot>> {
    override fun call(): List<Slot> = dao.readSlots(query)
}

internal class SelectAllSlotsCallable(private val dao: SlotDaoImpl, private val query: RoomSQLiteQuery) : Callable<List<Slot>> {
    override fun call(): List<Slot> = dao.readSlots(query)
}

internal class GetSlotCallable(private val dao: SlotDaoImpl, private val query: RoomSQLiteQuery) : Callable<Slot?> {
    override fun call(): Slot? = dao.readSlots(query).firstOrNull()
}

internal class GetSlotByRequestIdCallable(private val dao: SlotDaoImpl, private val query: RoomSQLiteQuery) : Callable<Slot?> {
    override fun call(): Slot? = dao.readSlots(query).firstOrNull()
}

internal class UpsertSlotCallable(private val dao: SlotDaoImpl, private val slot: Slot) : Callable<Unit> {
    override fun call() = dao.upsert(slot)
}

internal class DeleteSlotCallable(
    private val dao: SlotDaoImpl, private val profileGuid: String, private val slotId: String, private val state: Int
) : Callable<Unit> {
    /**
     * Removes only the slot's row in that one state.
     */
    override fun call() = dao.write("DELETE FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND state = ?", profileGuid, slotId, state)
}

internal class DeleteSlotByRequestIdCallable(
    private val dao: SlotDaoImpl, private val profileGuid: String, private val slotId: String, private val requestId: String
) : Callable<Unit> {
    /**
     * Matches on request_uuid rather than state, so it removes whichever state's row the request
     * wrote. Rows with a NULL request_uuid never match, since NULL = ? is never true.
     */
    override fun call() =
        dao.write("DELETE FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND request_uuid = ?", profileGuid, slotId, requestId)
}

internal class DeleteSlotByIdCallable(
    private val dao: SlotDaoImpl, private val profileGuid: String, private val slotId: String
) : Callable<Unit> {
    /**
     * Removes the slot's rows in every state.
     */
    override fun call() = dao.write("DELETE FROM slot_table WHERE profile_guid = ? AND slot_id = ?", profileGuid, slotId)
}

/** Deletes the slot's copies in any state but [state]. */
internal class DeleteOtherStateSlotCallable(
    private val dao: SlotDaoImpl, private val profileGuid: String, private val slotId: String, private val state: Int
) : Callable<Unit> {
    /**
     * For example, passing SlotState.REMOTE (0) removes the PENDING, CONFLICT and FAILED rows and
     * keeps the server copy.
     */
    override fun call() = dao.write("DELETE FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND state != ?", profileGuid, slotId, state)
}

/** Moves the slot's pending copy to [state]. */
internal class MarkSlotCallable(
    private val dao: SlotDaoImpl, private val profileGuid: String, private val slotId: String, private val state: Int
) : Callable<Unit> {
    /**
     * Only the row in PENDING (1) is updated. If the slot already has a row in the target state,
     * OR REPLACE drops that row to clear the key clash. So marking FAILED (3) replaces an older
     * FAILED copy.
     */
    override fun call() = dao.write(
        "UPDATE OR REPLACE slot_table SET state = ? WHERE profile_guid = ? AND slot_id = ? AND state = ?",
        state, profileGuid, slotId, SlotState.PENDING
    )
}
