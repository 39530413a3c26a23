/*
 * Runs one connect attempt for a GameWebSocketClient: fetch a signed token, build the register
 * payload from it, then open the socket, in that order because each step needs the previous
 * result. An exception from any step marks the connection FAILED. While the owner's backoff is
 * still within its reset window, another attempt is scheduled after the backoff's next delay. All
 * connection state lives on the owner, and this class keeps only the owner and the retry flag.
 */
package com.netflix.mediaclient.service.websocket

import com.netflix.mediaclient.Log

internal class ConnectRetryCoroutine(
    private val owner: GameWebSocketClient,
    private val isRetry: Boolean,
) {

    suspend fun run() {
        try {
            val signedToken = owner.requestSignedToken()
            val payload = owner.constructRegisterMessage(signedToken)
            owner.openSocket(isRetry, payload)
        } catch (exception: Exception) {
            Log.error(owner.logTag, failurePrefix + exception)
            owner.connectionState.status = ConnectionStatus.FAILED

            val backoff = owner.exponentialBackoff
            // Outside the reset window, nothing is scheduled from here and the status stays
            // FAILED.
            if (!backoff.isWithinResetWindow) {
                Log.error(owner.logTag, noProfileLogMessage)
                return
            }

            // The delay is logged with the owner's retry count, then passed unchanged to
            // scheduleReconnect.
            val delayMs = backoff.nextDelay()
            val message = reconnectPrefix +
                owner.RETRY_COUNT +
                separatorText +
                delayMs +
                closingText
            Log.debug(owner.logTag, message)
            owner.scheduleReconnect(delayMs)
        }
    }

    companion object {
        lateinit var noProfileLogMessage: String
        lateinit var separatorText: String
        lateinit var failurePrefix: String
        lateinit var closingText: String
        lateinit var illegalStateMessage: String
        lateinit var reconnectPrefix: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(polish: Boolean) {
            if (polish) {
                initStrings(false)
            }
            noProfileLogMessage = StringDecoder.decode("")
            separatorText = StringDecoder.decode("")
            failurePrefix = StringDecoder.decode("")
            closingText = StringDecoder.decode("")
            illegalStateMessage = StringDecoder.decode("")
            reconnectPrefix = StringDecoder.decode("")
        }
    }
}
