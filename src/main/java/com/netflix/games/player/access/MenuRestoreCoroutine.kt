/*
 * Suspending step that refreshes the access service's event manager. The companion also holds a
 * string transform: it XORs each input character with the table entry at the same index.
 */
package com.netflix.games.player.access

internal class MenuRestoreCoroutine(private val accessService: AccessServiceImpl) {
    suspend operator fun invoke() {
        accessService.eventManager.refresh()
    }

    companion object {
        @JvmField
        var decodeTable: CharArray? = null

        @JvmStatic
        fun decryptString(_in: String): String {
            if (decodeTable == null) {
                var c = 3
                // The table has 32767 entries, so input is limited to 32767 characters. A longer
                // string indexes past the end and throws.
                decodeTable = CharArray(32767)
                for (i in 0..32766) {
                    c = (c + (c xor i) + 26) % 63
                    decodeTable!![i] = c.toChar()
                }
            }
            val out = CharArray(_in.length)
            val cs = _in.toCharArray()
            for (i in _in.indices) {
                // Applying the XOR twice with the same entry restores the character, so the
                // transform is its own inverse.
                out[i] = (cs[i].code xor decodeTable!![i].code).toChar()
            }
            return String(out)
        }
    }
}
