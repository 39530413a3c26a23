/*
 * Holds the four identifying columns of a queued request, the same columns as a request_table row,
 * and a companion helper that XOR-decodes strings against a generated table.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue.db

import androidx.room.ColumnInfo

data class RequestEntryKey(
    @ColumnInfo(name = "profile_guid")
    val profileGuid: String,

    @ColumnInfo(name = "slot_id")
    val slotId: String,

    @ColumnInfo(name = "request_uuid")
    val requestUuid: String,

    @ColumnInfo(name = "type")
    val type: Int
) {
    override fun toString(): String =
        "RequestEntryKeyFields(profileGuid=$profileGuid, slotId=$slotId, requestUuid=$requestUuid, type=$type)"

    companion object {
        @JvmField
        var decodeTable: CharArray? = null

        // Decodes a string by XOR-ing each character with a lazily generated key table.
        @JvmStatic
        fun decode(encoded: String): String {
            if (decodeTable == null) {
                // The table is built on the first call only and kept in the shared companion
                // field, so later calls reuse it; every entry is below 63 because of the modulo.
                decodeTable = CharArray(32767)
                var value = 3
                for (index in 0 until 32767) {
                    value = (value + (value xor index) + 13) % 63
                    decodeTable!![index] = value.toChar()
                }
            }
            val table = decodeTable!!
            val result = CharArray(encoded.length)
            val chars = encoded.toCharArray()
            for (index in encoded.indices) {
                // Character i is XOR-ed with table entry i, so applying decode twice restores the
                // input, and input is limited to 32767 characters, the table's size.
                result[index] = (chars[index].code xor table[index].code).toChar()
            }
            return String(result)
        }
    }
}
