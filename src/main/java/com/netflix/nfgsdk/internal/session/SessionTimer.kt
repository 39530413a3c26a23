package com.netflix.nfgsdk.internal.session

/** The end of the session's last play period: 0 while a period runs. */
internal class SessionTimer {
    @Volatile
    var endElapsedRealtime: Long = 0L

    /** A play period starts: it has no end yet. */
    fun start() {
        endElapsedRealtime = 0L
    }
}
