/*
 * Pairs an operation's Status with an optional trace id as a GameResult value whose equality and
 * hash cover both fields. Its toString wraps the status in pieces that the companion caches at
 * class load, then passes the builder and the trace id to ToStringHelper.format.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game

import com.netflix.games.player.profiles.ToStringHelper
import com.netflix.mediaclient.android.app.Status

/**
 * Status of an operation together with an optional trace identifier.
 *
 *  @property status Final status of the operation.
 *  @property traceId Trace identifier, if any.
 */
class TraceableStatus(val status: Status, val traceId: String? = null) : GameResult() {

    override fun toString() =
        ToStringHelper.format(StringBuilder(toStringPrefix).append(status).append(toStringSuffix), traceId, ')')

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TraceableStatus) return false
        if (status != other.status) return false
        if (traceId != other.traceId) return false
        return true
    }

    /**
     * A null traceId contributes 0, so TraceableStatus(s) hashes to s.hashCode() * 31.
     */
    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + traceId.hashCode()
        return result
    }

    companion object {

        // Localized and cached strings
        private lateinit var toStringPrefix: String
        private lateinit var toStringSuffix: String
        private lateinit var statusParamName: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(isChanged: Boolean) {
            if (isChanged) initStrings(false)
            toStringSuffix = LocalizedStrings.decode("")
            toStringPrefix = LocalizedStrings.decode("")
            statusParamName = LocalizedStrings.decode("")
        }
    }
}
