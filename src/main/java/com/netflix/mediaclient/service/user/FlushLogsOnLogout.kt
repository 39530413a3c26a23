/*
 * Rebuilds the logger of the agent's logging component when a user logs out, and logs any failure
 * instead of letting it propagate out of the call.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.logging.LoggingAgent2

private lateinit var logTag: String

private lateinit var logMessage: String

// Evaluated when this file's class is loaded, which fills in the strings above.
private val stringsInit = initStrings(false)

private fun initStrings(again: Boolean) {
    if (again) {
        initStrings(false)
    }
    logMessage = StringDecryptor.decrypt("")
    logTag = StringDecryptor.decrypt("")
}

internal fun UserAgentImpl.flushLogsOnLogout() {
    try {
        // If the agent is not a LoggingAgent2, the cast throws and is handled by the catch below,
        // like a failure in reinitLogger.
        val agent = loggingAgent.value as LoggingAgent2
        agent.reinitLogger()
    } catch (th: Throwable) {
        val empty = Array<Any?>(0) { stringsInit }
        Log.errorWithThrowableFormat(logTag, th, logMessage, *empty)
    }
}
