/*
 * Turns a flow of NgpSdkConfig into a flow of social-entitlement Booleans: each collect wraps the
 * caller's collector in a SocialFlagCollector and collects upstream anew. The companion holds the
 * string decoder the config classes use for their tags and messages.
 */
package com.netflix.mediaclient.service.config

import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SocialFlagFlow(private val upstream: Flow<NgpSdkConfig>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(SocialFlagCollector(collector))
    }

    companion object {
        @JvmField
        var decodeTable: CharArray? = null

        // XORs each character with a table that is built on first use.
        @JvmStatic
        fun decodeString(s: String): String {
            var table = decodeTable
            if (table == null) {
                table = CharArray(32767)
                decodeTable = table
                var i = 3
                for (index in 0 until 32767) {
                    // Each entry depends on the running value and the index, so the table must be
                    // filled in order from 0. The modulo keeps every entry in 0..62.
                    i = i + (i xor index) + 21
                    i %= 63
                    table[index] = i.toChar()
                }
            }
            val charArray = CharArray(s.length)
            val charArray1 = s.toCharArray()
            for (index in s.indices) {
                // charArray starts as zeros, so each output char is just the input char XORed with
                // the table entry at the same index.
                charArray[index] = charArray[index] + (charArray1[index].code xor table[index].code)
            }
            return String(charArray)
        }
    }
}
