/*
 * Carries a batch of notifications: its count, app view, optional handle, description and the
 * source list. The companion keeps one shared key table that is built on the first decode call and
 * reused by every later call.
 */
package com.netflix.games.social.notification

import com.netflix.cl.model.AppView

data class NotificationsDataWrapper(
    val size : Int,
    val appView: AppView,
    val handle: String?,
    val description: String,
    val originalData: List<SocialNotificationData>
) {
    companion object {
        @JvmField
        var xorKeyTable: CharArray? = null

        // Decodes a string XOR-ed with a lazily generated key table
        @JvmStatic
        fun xorDecode(text: String): String {
            if (xorKeyTable == null) {
                xorKeyTable = CharArray(32767).also {
                    var k = 3
                    for (i in 0 until it.size) {
                        k = (k + (k xor i) + 61) % 63
                        it[i] = k.toChar()
                    }
                }
            }
            val keyTable = xorKeyTable!!

            // Each character is XORed with the table entry at the same index, so the output always
            // has the same length as the input.
            val resultTable = CharArray(text.length)
            for(i in text.toCharArray().indices) {
                resultTable[i] = (text[i].code xor keyTable[i].code).toChar()
            }

            return String(resultTable)
        }
    }
}
