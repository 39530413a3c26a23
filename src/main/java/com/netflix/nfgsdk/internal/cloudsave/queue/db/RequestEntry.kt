package com.netflix.nfgsdk.internal.cloudsave.queue.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Passing 0 as sequentialId lets Room assign the next id. A null base64Content is allowed.
 */
@Entity(tableName = "request_table")
data class RequestEntry(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "sequential_id")
    var sequentialId: Long,

    @ColumnInfo(name = "profile_guid")
    val profileGuid: String,

    @ColumnInfo(name = "slot_id")
    val slotId: String,

    @ColumnInfo(name = "base64_content")
    val base64Content: String?,

    @ColumnInfo(name = "local_system_time_ms")
    val localSystemTimeMs: Long,

    @ColumnInfo(name = "request_uuid")
    val requestUuid: String,

    @ColumnInfo(name = "type")
    val type: Int
)
