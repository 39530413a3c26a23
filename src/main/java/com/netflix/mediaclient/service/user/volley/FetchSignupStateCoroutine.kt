/*
 * Holds the log tag and message prefixes that SignupStateLoader.fetchSignupState uses when its
 * request fails, decoded once on first access to the object.
 */
package com.netflix.mediaclient.service.user.volley

/**
 * Decoded strings used by the coroutine that fetches the signup state.
 */
object FetchSignupStateCoroutine {

    internal lateinit var logTag: String
    internal lateinit var illegalStateMessage: String
    internal lateinit var errorMessagePrefix: String
    internal lateinit var statusPrefix: String

    private fun initStrings(forced: Boolean) {
        if (forced) {
            initStrings(false)
        }
        logTag = StringDecoder.decode("")
        illegalStateMessage = StringDecoder.decode("")
        errorMessagePrefix = StringDecoder.decode("")
        statusPrefix = StringDecoder.decode("")
    }

    /**
     * Runs on first access, so the lateinit fields are set before any reader sees them.
     */
    init {
        initStrings(false)
    }
}
