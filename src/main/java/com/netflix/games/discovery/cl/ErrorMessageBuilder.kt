package com.netflix.games.discovery.cl

/**
 * Joins an error's summary and its details into one message.
 */
object ErrorMessageBuilder {
    @JvmStatic
    fun build(summary: String, details: String): String = summary + details
}
