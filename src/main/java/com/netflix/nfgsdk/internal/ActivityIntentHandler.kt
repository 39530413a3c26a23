package com.netflix.nfgsdk.internal

import android.content.Intent
import com.netflix.mediaclient.Log

/**
 * Reads the game activity's launch intent when the game asks for player access: a link the game
 * was started with is kept as the app context's link parameter.
 */
internal object ActivityIntentHandler {
    fun handleIntent(intent: Intent?) {
        val link = intent?.dataString ?: return
        Log.debug("nf_ActivityIntentHandler", "handleIntent link=$link")
        GameAppContext.instance?.linkParameter = link
    }
}
