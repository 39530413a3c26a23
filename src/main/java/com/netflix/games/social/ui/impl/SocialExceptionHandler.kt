/*
 * Gives the social UI agent's coroutines a CoroutineExceptionHandler: the given key becomes this
 * context element's key, and the coroutine machinery passes each uncaught exception to
 * handleException.
 */
package com.netflix.games.social.ui.impl

import com.netflix.mediaclient.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

// Logs uncaught coroutine failures of the social UI agent.
class SimpleSocialExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Only the exception message is logged, and it may be null; the stack trace and the
        // coroutine context are dropped.
        Log.errorFormat("nf_socialUiAgentImpl", "SocialUiAgent Failed", exception.message)
    }
}
