package com.netflix.games.progression.stats

import android.util.Log

/**
 * Debug log line: a StringBuilder-built message, then one value, under the caller's tag.
 */
object StatsLogHelper {
    @JvmStatic
    fun appendAndLog(builder: StringBuilder, value: Any?, tag: String?) {
        Log.d(tag, builder.append(value).toString())
    }
}
