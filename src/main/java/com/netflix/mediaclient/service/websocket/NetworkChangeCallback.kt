/*
 * Reacts to ConnectivityManager network events on behalf of a GameWebSocketClient. When a network
 * becomes available, it sets the client's isClosing, resets the ping state and, if the current
 * profile is activated, re-arms the connection timeout and reconnects. When a network is lost, it
 * clears isClosing and disconnects, which lets the next availability event run again.
 */
package com.netflix.mediaclient.service.websocket

import android.net.ConnectivityManager
import android.net.Network
import com.netflix.mediaclient.Log

class NetworkChangeCallback(private val manager: GameWebSocketClient) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        // isClosing acts as a guard here: after one onAvailable sets it, further availability
        // events do nothing until onLost clears it.
        if (manager.isClosing) return
        manager.isClosing = true
        manager.connectionState.resetPingState()
        Log.warn(manager.logTag, availableLogMessage)
        if (manager.userAgent.isCurrentProfileActivated()) {
            // Restart the timeout before reconnecting on the new network
            val profileId = profileKey
            // Removing before posting leaves exactly one pending timeoutTask at this point, so the
            // timeout is counted from this reconnect.
            manager.handler.removeCallbacks(manager.timeoutTask)
            Log.debug(manager.logTag, reconnectLogMessage)
            manager.handler.postDelayed(manager.timeoutTask, manager.connectionTimeoutMs)
            manager.connect(profileId, false)
        }
    }

    override fun onLost(network: Network) {
        Log.warn(manager.logTag, lostLogMessage)
        // Cleared before disconnecting so that the next onAvailable is not skipped by the guard.
        manager.isClosing = false
        manager.disconnect(lostReason, false)
    }

    companion object {
        // Decoded strings
        private lateinit var networkParamName: String
        private lateinit var profileKey: String
        private lateinit var lostLogMessage: String
        private lateinit var lostReason: String
        private lateinit var availableLogMessage: String
        private lateinit var reconnectLogMessage: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(isChanged: Boolean) {
            if (isChanged) initStrings(false)
            StringDecoder.decode("").let { lostLogMessage = it } //NON-NLS
            StringDecoder.decode("").let { reconnectLogMessage = it }
            StringDecoder.decode("").let { availableLogMessage = it }
            StringDecoder.decode("").let { lostReason = it }
            StringDecoder.decode("").let { profileKey = it }
            StringDecoder.decode("").let { networkParamName = it }
        }
    }
}
