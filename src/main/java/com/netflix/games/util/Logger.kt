package com.netflix.games.util

/**
 * Where the feature API clients write their log lines.
 */
interface Logger {
    fun info(tag: String, message: String)

    fun error(tag: String, message: String)
}
