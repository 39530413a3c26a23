/*
 * Names the automation events by the string each one is reported under, and carries a standalone
 * XOR string decoder in the companion. The decoder builds a 32767-entry key table once, on its
 * first call, into the shared mutable field, and later calls reuse that table while it stays
 * non-null. Each decoded string has the same length as its input.
 */
package com.netflix.nfgsdk.internal.automation

enum class AutomationEvent(val eventName: String) {

    ON_USER_STATE_CHANGE("onUserStateChange"),

    ON_NETFLIX_UI_VISIBLE("onNetflixUiVisible"),

    ON_NETFLIX_UI_HIDDEN("onNetflixUiHidden"),

    GAME_PLAY_EVENT_START("gamePlayEventStart"),

    GAME_PLAY_EVENT_HEARTBEAT("gamePlayEventHeartbeat"),

    GAME_PLAY_EVENT_STOP("gamePlayEventStop"),
    ;

    companion object {

        /**
         * Null until the first xorDecode call fills it; it is public and mutable, so whatever
         * array is stored here is what later calls decode with.
         */
        @JvmField
        var xorKeyTable: CharArray? = null

        /**
         * Decodes a string by XOR-ing each char with a lazily generated key table.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun xorDecode(encodedToken: String): String {
            if (xorKeyTable == null) {
                xorKeyTable = CharArray(32767)
                var keyValue = 3
                var mixed: Int

                var keyIndex = 0
                // Each key entry depends on the one before it: the running value is mixed with the
                // index, offset by 20 and reduced modulo 63, so every entry stays below 63.
                while (keyIndex < 32767) {
                    mixed = keyValue xor keyIndex
                    keyValue = keyValue + mixed + 20
                    keyValue %= 63
                    xorKeyTable!![keyIndex] = keyValue.toChar()
                    ++keyIndex
                }
            }
            var xorKeyTable2 = xorKeyTable!!
            val _decodedToken = CharArray(encodedToken.length)
            val result = encodedToken.toCharArray()
            var charIndex = 0
            while (charIndex < encodedToken.length) {
                // The output array starts zero-filled, so each char is just the input char XOR the
                // key at the same index; inputs longer than the 32767-entry table would index past
                // its end.
                _decodedToken[charIndex] = (_decodedToken[charIndex].code + (result[charIndex].code xor xorKeyTable2[charIndex].code)).toChar()
                ++charIndex
            }
            return String(_decodedToken)
        }
    }
}
