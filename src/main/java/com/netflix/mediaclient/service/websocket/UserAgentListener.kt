/*
 * Starts the game websocket client once the user agent has initialized, and logs the status if
 * initialization fails. WebSocketAgentImpl registers it as an initialization listener and passes
 * itself as owner; the owner's webSocketClient is read when the callback fires.
 */
package com.netflix.mediaclient.service.websocket

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentCallback
import com.netflix.mediaclient.service.user.UserAgent

class UserAgentListener(val owner: WebSocketAgentImpl) : AgentCallback {
    override fun onInitialized(userAgent: UserAgent) {
        Log.debug(TAG, agentLogMessage)
        // If the owner has no client yet, the call is skipped and nothing starts.
        owner.webSocketClient?.start()
    }

    override fun onInitializationFailed(status: Status) {
        // Failure is only logged: the client is not started and nothing here retries.
        Log.error(TAG, statusLogPrefix + status)
    }

    companion object {
        // Decoded strings
        private lateinit var agentParamName: String
        private lateinit var agentLogMessage: String
        private lateinit var TAG: String
        private lateinit var statusLogPrefix: String
        private lateinit var statusParamName: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(isChanged: Boolean) {
            if (isChanged) initStrings(false)
            StringDecoder.decode("").let { agentParamName = it } //NON-NLS
            StringDecoder.decode("").let { agentLogMessage = it }
            StringDecoder.decode("").let { TAG = it }
            StringDecoder.decode("").let { statusLogPrefix = it }
            StringDecoder.decode("").let { statusParamName = it }
        }
    }
}
