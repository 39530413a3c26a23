package com.netflix.games.internal.headless

import android.util.Log

/**
 * Debug log lines made of a message and one value, under the caller's tag.
 */
object HeadlessLogger {
    @JvmStatic
    fun log(message: String?, value: Any?, tag: String?) {
        Log.d(tag, message + value)
    }

    @JvmStatic
    fun logValue(message: String?, value: Any?, tag: String?) = log(message, value, tag)

    @JvmStatic
    fun logPrefixed(prefix: String?, value: Any?, tag: String?) = log(prefix, value, tag)

    @JvmStatic
    fun debug(message: String?, value: Any?, tag: String?) = log(message, value, tag)

    @JvmStatic
    fun putExtra(message: String?, value: Any?, tag: String?) = log(message, value, tag)
}
