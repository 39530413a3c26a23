/*
 * Builds a leaderboard-started analytics event from a request id, request type and leaderboard
 * name, stamps it with the session id of the given session, and hands it to Logger. The companion
 * also holds a lazily filled character table and a function that XORs a string against it position
 * by position.
 */
package com.netflix.nfgsdk.internal.leaderboard.cl

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.LeaderboardEventStarted
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.nfgsdk.internal.session.Session2

internal class LeaderboardEventReporter(val session: Session2) {

    fun logLeaderboardStarted(
        requestUuid: String,
        requestType: LeaderboardService,
        leaderboardName: String
    ) {
        val event = LeaderboardEventStarted(
            requestUuid,
            leaderboardName,
            requestType,
            session.sessionId()
        )
        Logger.logEvent(event)
    }

    companion object {
        // Lazily built key table used by decode.
        @JvmField
        var keyTable: CharArray? = null

        // Decodes a string by XOR-ing each character with the key table.
        @JvmStatic
        fun decode(s: String): String {
            if (keyTable == null) {
                val table = CharArray(32767)
                keyTable = table
                var value = 3
                for (index in 0 until 32767) {
                    // Keeps each table entry in 0..62, so the XOR changes only the low six bits of
                    // a character.
                    value = (value + (value xor index) + 19) % 63
                    table[index] = value.toChar()
                }
            }
            val table = keyTable!!
            val decoded = CharArray(s.length)
            val source = s.toCharArray()
            // Input longer than the 32767-entry table would index past its end.
            for (index in 0 until s.length) {
                decoded[index] = (source[index].code xor table[index].code).toChar()
            }
            return String(decoded)
        }
    }
}
