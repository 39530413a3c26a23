/*
 * Pairs a server element with the enum value of an event on it, and holds the list and interaction
 * event enums plus a helper that XORs each character of a string with a shared key table.
 */
package com.netflix.depp.api

data class UiEvent(
    val target: ServerElement,
    val eventType: Enum<*>
) {
    companion object {
        // XOR-decodes a string against a lazily generated key table.
        @JvmStatic
        fun decodeString(s: String): String {
            // The key table is filled on the first call only and then reused by every later call
            // through the shared field.
            if (xorTable == null) {
                xorTable = CharArray(0x7fff)
                var m = 3
                for (j in 0 until 0x7fff) {
                    m = (m + (m xor j) + 0x16) % 0x3f
                    xorTable!![j] = m.toChar()
                }
            }
            val out = CharArray(s.length)
            val bytes = s.toCharArray()
            for (i in s.indices) {
                out[i] += bytes[i].code xor xorTable!![i].code
            }
            return String(out)
        }

        @JvmField
        var xorTable: CharArray? = null
    }

    enum class ListEventType {
        ScrollToEnd,
        Impression
    }

    enum class InteractionType {
        Click,
        Play
    }
}
