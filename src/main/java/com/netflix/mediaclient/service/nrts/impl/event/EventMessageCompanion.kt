/*
 * Restores text by XORing each character with the table character at the same index. The table is
 * generated once and then shared by all calls.
 */
package com.netflix.mediaclient.service.nrts.impl.event

internal object EventMessageCompanion {
    @JvmStatic
    fun decodeString(s: String): String {
        // The table is built only on the first call and then reused. Each entry is derived from
        // the previous one, so the entries must be generated in order.
        val cache = table?.let {
            it
        } ?: CharArray(32767).apply {
            var i = 3
            repeat(32767) { counter ->
                i = (i + (i xor counter) + 36) % 63
                this[counter] = i.toChar()
            }
        }.also { initOff ->
            table = initOff
        }
        return CharArray(s.length).let { d ->
            s.toCharArray().forEachIndexed() { index, bc ->
                d[index] = (bc.code xor cache[index].code).toChar()
            }
            String(d)
        }
    }

    private var table: CharArray? = null

}
