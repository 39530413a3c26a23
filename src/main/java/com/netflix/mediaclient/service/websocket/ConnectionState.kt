/*
 * Mutable record of one websocket connection: its ConnectionStatus, start and end times on the
 * elapsedRealtime clock, retry count, error code, and reconnect and ping flags. The derived
 * getters recompute from status and the two timestamps on each access. Equality and hashing look
 * only at status, so two states with the same status but different counters or times are equal.
 */
package com.netflix.mediaclient.service.websocket

import android.os.SystemClock

class ConnectionState(status: ConnectionStatus = ConnectionStatus.DISCONNECTED) {
    var status: ConnectionStatus
    /**
     * Taken at construction from elapsedRealtime, which counts milliseconds since boot and does
     * not move with wall-clock changes.
     */
    var startTime: Long = SystemClock.elapsedRealtime()
    var endTime: Long = 0
    var retryCount = 0
    var errorCode = 0
    var isReconnecting = false
    var isPingPending = true

    /**
     * Stays negative until endTime is assigned, because endTime starts at 0; for example,
     * startTime 5000 with endTime 0 gives -5000.
     */
    val duration get() = endTime - startTime

    /**
     * True for CONNECTED or CONNECTING, whereas isConnected below is true only for CONNECTED.
     */
    val isActive get() = status == ConnectionStatus.CONNECTED || status == ConnectionStatus.CONNECTING

    val isConnected get() = status == ConnectionStatus.CONNECTED

    /**
     * Clears the error code and marks a ping as pending again; NetworkChangeCallback.onAvailable
     * calls it before any reconnect.
     */
    fun resetPingState() {
        errorCode = 0
        isPingPending = true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConnectionState) return false
        return status == other.status
    }

    override fun hashCode(): Int {
        return status.hashCode()
    }

    override fun toString(): String {
        return StringBuilder().apply {
            append(toStringPrefix)
            append(status)
            append(')')
        }.toString()
    }

    /**
     * Copies the constructor argument into status, which is declared without an initializer.
     */
    init {
        this.status = status
    }

    companion object {
        // Decoded strings
        private lateinit var toStringPrefix: String
        private lateinit var connectionStatusParamName: String
        private lateinit var statusParamName: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(isChanged: Boolean) {
            if (isChanged) initStrings(false)
            StringDecoder.decode("").let { toStringPrefix = it } //NON-NLS
            StringDecoder.decode("").let { connectionStatusParamName = it } //NON-NLS
            StringDecoder.decode("").let { statusParamName = it } //NON-NLS
        }
    }
}
