package com.netflix.nfgsdk.internal.cloudsave.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.netflix.mediaclient.Log

/**
 * One row of slot_table: a copy of a save slot in one [state] (see [SlotState]). [snapshotId] is
 * the server snapshot the copy is, or is based on (null for a slot never saved to the server);
 * [content] is the Base64 blob, null for a pending delete; [requestUuid] is the request that
 * wrote the row.
 */
@Entity(tableName = "slot_table", primaryKeys = ["profile_guid", "slot_id", "state"])
data class Slot(
    @ColumnInfo(name = "profile_guid")
    val profileGuid: String,

    @ColumnInfo(name = "slot_id")
    val slotId: String,

    @ColumnInfo(name = "last_snapshot_id")
    val snapshotId: String?,

    @ColumnInfo(name = "state")
    var state: Int,

    @ColumnInfo(name = "content")
    val content: String?,

    @ColumnInfo(name = "request_uuid")
    val requestUuid: String?,

    @ColumnInfo(name = "remote_timestamp")
    val remoteTimestamp: String?
) {
    /** The server's copy, as last read or written. */
    fun isRemote(): Boolean = state == SlotState.REMOTE

    /** A local delete not yet sent to the server. */
    fun isPendingDelete(): Boolean = !isRemote() && content == null

    fun isPending(): Boolean = isPendingDelete()
}

/** The copies of one slot: the local one (pending or in conflict) and the server's. */
data class SlotPair(val local: Slot?, val remote: Slot?) {
    /** The slot a result names: the server's copy when there is one. */
    val slot: Slot? get() = remote ?: local

    fun log(tag: String) {
        Log.debug(tag, "local: ${local?.describe()}, remote: ${remote?.describe()}")
    }

    private fun Slot.describe() = "$slotId state=$state snapshot=$snapshotId request=$requestUuid content=${content?.length}"
}

/** The states a slot_table row can be in. */
object SlotState {
    /** The server's copy. */
    const val REMOTE = 0

    /** Written here, waiting to be sent. */
    const val PENDING = 1

    /** Written here while the server's copy moved on: the game resolves it. */
    const val CONFLICT = 2

    /** A write the server refused or that failed; kept until it is written again. */
    const val FAILED = 3

    /** The states of a copy written here, in the order they are looked up. */
    fun localStates(): List<Int> = listOf(PENDING, FAILED)

    fun stateName(state: Int): String = when (state) {
        REMOTE -> "REMOTE"
        PENDING -> "PENDING"
        CONFLICT -> "CONFLICT"
        FAILED -> "FAILED"
        else -> state.toString()
    }
}

/** A slot_table access failed; the message names the access. */
class DatabaseException(message: String, cause: Throwable?) : Exception(message, cause)
