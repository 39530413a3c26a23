package com.netflix.games.progression.stats

import android.util.Log

/**
 * Debug log line for a timing: the StringBuilder-built message and its tail, under [tag].
 */
fun logStat(builder: StringBuilder, tag: String?, tail: String?) {
    Log.d(tag, builder.append(tail).toString())
}
