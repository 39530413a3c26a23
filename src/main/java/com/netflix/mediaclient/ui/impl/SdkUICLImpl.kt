/*
 * Sends access button analytics to the shared Logger: Selected and Presented events for taps and
 * display, and NetflixAccessButtonRequest events for show and hide calls, carrying the session id
 * read at call time. It also decodes strings against a key table kept in xorKeys.
 */
package com.netflix.mediaclient.ui.impl

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.discrete.game.mobile.NetflixAccessButtonRequest
import com.netflix.mediaclient.service.NetflixPlatformProvider

object SdkUICLImpl : SdkUICL {
    @JvmField
    var xorKeys: CharArray? = null

    override fun logNetflixAccessButtonSelected() {
        Logger.logEvent(
            Selected(
                AppView.gameNetflixAccessButton,
                null,
                CommandValue.ViewAccountMenuCommand,
                null
            ),
        )
    }

    override fun logNetflixAccessButtonPresented() {
        Logger.logEvent(Presented(AppView.gameNetflixAccessButton, false, null))
    }

    override fun logShowNetflixAccessButtonApi() {
        Logger.logEvent(
            NetflixAccessButtonRequest(
                CommandValue.ShowCommand,
                NetflixPlatformProvider.gamePlaySessionId
            )
        )
    }

    override fun logHideNetflixAccessButtonApi() {
        Logger.logEvent(
            NetflixAccessButtonRequest(
                CommandValue.HideCommand,
                NetflixPlatformProvider.gamePlaySessionId
            )
        )
    }

    // Decodes a string by XOR-ing each char with a lazily generated key table
    @JvmStatic
    fun xorDecode(s: String): String {
        // The table is built only while xorKeys is null; a table assigned through this public
        // field is used as is.
        if (xorKeys == null) {
            val keys = CharArray(32767)
            xorKeys = keys
            var key = 3
            for (i in 0 until 32767) {
                // The modulo keeps every entry between 0 and 62.
                key = (key + (key xor i) + 11) % 63
                keys[i] = key.toChar()
            }
        }
        val keys = xorKeys!!
        val result = CharArray(s.length)
        val chars = s.toCharArray()
        for (i in 0 until s.length) {
            // Each result char starts at zero, so this gives the input char XOR the key at the
            // same position; keys cover positions 0 to 32766.
            result[i] = (result[i].code + (chars[i].code xor keys[i].code)).toChar()
        }
        return String(result)
    }
}
