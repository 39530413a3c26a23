package com.netflix.games.internal.headless

import android.util.Log

/**
 * Debug log line made of a message and one value, under the caller's tag.
 */
object DebugLogger {
    @JvmStatic
    fun log(message: String?, value: Any?, tag: String?) {
        Log.d(tag, message + value)
    }
}
