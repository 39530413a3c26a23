package com.netflix.mediaclient.service

import com.netflix.mediaclient.Log

/** How the current session's user came in at start and why it last went out. */
object SessionTracker {
    /** How the user agent restored the user at start (no user, from MSL, recovered). */
    @JvmStatic
    @Volatile
    var initFlow: String? = null

    /** Why the user was last signed out, or null if not in this session. */
    @JvmStatic
    @Volatile
    var lastLogoutReason: String? = null
        private set

    @JvmStatic
    fun setLogoutReason(reason: String) {
        Log.debug(javaClass.simpleName, reason)
        lastLogoutReason = reason
    }
}
