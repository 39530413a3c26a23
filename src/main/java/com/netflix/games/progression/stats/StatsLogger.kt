package com.netflix.games.progression.stats

import android.util.Log

/**
 * Debug log line: a StringBuilder-built message, then one value, under the caller's tag.
 */
object StatsLogger {
    @JvmStatic
    fun log(builder: StringBuilder, value: Any?, tag: String?) {
        Log.d(tag, builder.append(value).toString())
    }
}
