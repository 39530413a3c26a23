/*
 * Holds close, ping and other counts for a websocket connection, and compares and hashes by all
 * three. closeCount and pingCount are mutable, so changing either changes equals and hashCode; an
 * instance should not be mutated while it sits in a hash-based collection. toString builds the
 * close and ping parts itself and passes the builder with otherCount to ToStringHelper.format.
 */
package com.netflix.mediaclient.service.websocket

import com.netflix.games.player.profiles.ToStringHelper
import com.netflix.games.player.access.HashCombiner

/**
 * Close, ping and other counts; two instances with the same counts are equal.
 */
class ConnectionCounts(
  var closeCount : Int = 0,
  var pingCount : Int = 0,
  private val otherCount : Int = 0
) {

    /**
     * Starts from closeCount * 31, folds pingCount in through HashCombiner.combine with multiplier
     * 31, then adds otherCount without a multiplier; with otherCount 5, the result is the combined
     * value plus 5.
     */
    override fun hashCode(): Int {
        var result = Integer.hashCode(closeCount) * 31
        result = HashCombiner.combine(
            pingCount, result, 31
        )
        result = Integer.hashCode(otherCount) + result
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConnectionCounts) return false
        if (closeCount != other.closeCount) return false
        if (pingCount != other.pingCount) return false
        return otherCount == other.otherCount
    }

    override fun toString(): String {
        return ToStringHelper.format(StringBuilder().apply {
            append(toStringHead).append(closeCount).append(toStringMiddle)
                .append(pingCount).append(toStringSuffix)
        }, otherCount, ')')
    }

    
    companion object {
        private lateinit var toStringHead: String
        private lateinit var toStringMiddle: String
        private lateinit var toStringSuffix: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(isChanged: Boolean) {
            if (isChanged) initStrings(false)
            toStringSuffix = StringDecoder.decode("")
            toStringHead = StringDecoder.decode("")
            toStringMiddle = StringDecoder.decode("")
        }
    }
}
