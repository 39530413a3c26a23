package com.netflix.nfgsdk.internal.playeridentity.network

/**
 * A suggested handle (null when none could be had: the pool is used up, too many asks, no
 * answer) and how long to wait before asking for the next one.
 */
class HandleSuggestionResponse(private val handle: String?, private val delayMillis: Long) {
    fun handle(): String? = handle
    fun delayMillis(): Long = delayMillis
}
