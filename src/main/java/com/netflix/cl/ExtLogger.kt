package com.netflix.cl

/** Logger operations an app calls from outside the event flow. */
object ExtLogger {

    /** Starts the logger's contexts and sessions afresh once the user's privacy choice changed. */
    @JvmStatic
    fun reinitForVppa() {
        Logger.flush()
        Logger.reset()
    }
}
