/*
 * Reads and writes request_table, the persistent queue of cloud save requests, ordered by
 * sequential_id. insert assigns the next id, and getRequest returns a slot's lowest id.
 * QueueWorker calls getRequest in a loop until it gives null, so a request that runs but is never
 * removed with deleteRequest keeps that loop going. getAllRequests lists every request's key in
 * queue order across all slots.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue.db

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import java.util.concurrent.Callable

/**
 * request_table access for [RequestDatabase_Impl], written the way Room writes its DAOs.
 */
class RequestDaoImpl(private val db: RoomDatabase) : RequestDao {

    override suspend fun insert(request: RequestEntry) {
        // Runs in a transaction (true), so reading MAX and inserting happen together and two
        // inserts cannot take the same id.
        CoroutinesRoom.execute(db, true, Callable {
            val sqlDb = db.openHelper.writableDatabase
            // IFNULL gives 1 for an empty table; otherwise a maximum of 7 gives 8. If the highest
            // row has been deleted, its id is handed out again, yet it still sorts after every
            // remaining row.
            val next = sqlDb.query("SELECT IFNULL(MAX(sequential_id), 0) + 1 FROM request_table").use {
                if (it.moveToFirst()) it.getLong(0) else 1L
            }
            // The entry is mutated, so the caller also sees the id it was given.
            request.sequentialId = next
            // titleId is written to slot_id, and getRequest reads it back into titleId.
            sqlDb.execSQL(
                "INSERT OR REPLACE INTO `request_table` (`sequential_id`,`profile_guid`,`slot_id`,`content`,`local_system_time_ms`,`request_uuid`,`type`) VALUES (?,?,?,?,?,?,?)",
                arrayOf<Any?>(
                    request.sequentialId,
                    request.profileGuid,
                    request.titleId,
                    request.base64Content,
                    request.localSystemTimeMs,
                    request.requestUuid,
                    request.type
                )
            )
        })
    }

    override suspend fun deleteRequest(profileGuid: String, slotId: String, requestUuid: String) {
        CoroutinesRoom.execute(db, true, Callable {
            db.openHelper.writableDatabase.execSQL(
                "DELETE FROM request_table WHERE profile_guid = ? AND slot_id = ? AND request_uuid = ?",
                arrayOf<Any?>(profileGuid, slotId, requestUuid)
            )
        })
    }

    override suspend fun getRequest(profileGuid: String, slotId: String): RequestEntry? {
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM request_table WHERE profile_guid = ? AND slot_id = ? ORDER BY sequential_id ASC LIMIT 1", 2
        )
        query.bindString(1, profileGuid)
        query.bindString(2, slotId)
        return CoroutinesRoom.execute(db, false, createCancellationSignal(), Callable {
            query(db, query, false, null).use { cursor ->
                if (!cursor.moveToFirst()) {
                    null
                } else {
                    // Only content may be NULL, so it is the only column checked.
                    val contentIndex = cursor.getColumnIndexOrThrow("content")
                    RequestEntry(
                        sequentialId = cursor.getLong(cursor.getColumnIndexOrThrow("sequential_id")),
                        profileGuid = cursor.getString(cursor.getColumnIndexOrThrow("profile_guid")),
                        titleId = cursor.getString(cursor.getColumnIndexOrThrow("slot_id")),
                        base64Content = if (cursor.isNull(contentIndex)) null else cursor.getString(contentIndex),
                        localSystemTimeMs = cursor.getLong(cursor.getColumnIndexOrThrow("local_system_time_ms")),
                        requestUuid = cursor.getString(cursor.getColumnIndexOrThrow("request_uuid")),
                        type = cursor.getInt(cursor.getColumnIndexOrThrow("type"))
                    )
                }
            }.also { query.release() }
        })
    }

    /**
     * Columns are read by position, matching the SELECT list. QueueWorker reduces these keys to
     * distinct (profile, slot) pairs, which keep the order of each slot's oldest request.
     */
    override suspend fun getAllRequests(): List<RequestEntryKey> {
        val query = RoomSQLiteQuery.acquire(
            "SELECT profile_guid, slot_id, request_uuid, type FROM request_table ORDER BY sequential_id ASC", 0
        )
        return CoroutinesRoom.execute(db, false, createCancellationSignal(), Callable {
            query(db, query, false, null).use { cursor ->
                val entries = ArrayList<RequestEntryKey>(cursor.count)
                while (cursor.moveToNext()) {
                    entries.add(
                        RequestEntryKey(
                            profileGuid = cursor.getString(0),
                            slotId = cursor.getString(1),
                            requestUuid = cursor.getString(2),
                            type = cursor.getInt(3)
                        )
                    )
                }
                entries
            }.also { query.release() }
        })
    }

    override suspend fun getRequestCount(): Int {
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM request_table", 0)
        return CoroutinesRoom.execute(db, false, createCancellationSignal(), Callable {
            query(db, query, false, null).use { cursor ->
                if (cursor.moveToFirst()) cursor.getInt(0) else 0
            }.also { query.release() }
        })
    }
}
