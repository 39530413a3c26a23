/*
 * Declares the leaderboard calls the SDK makes for the game: a board's info, the player's own
 * entry, pages of entries from the top or around the player, and further pages by cursor. Every
 * call names the board and a LeaderboardOption. Each reports through a single-method callback
 * whose result bundles a payload, a LeaderboardStatus and a trace id.
 */
package com.netflix.games.leaderboards.internal

import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.nfgsdk.internal.leaderboard.obj.LeaderboardResultData

/**
 * Leaderboard requests; each answers once on its callback, on the main thread.
 */
interface Leaderboards {
    fun getLeaderboardInfo(leaderboardName: String, leaderboardOption: LeaderboardOption, callback: LeaderboardInfoCallback)

    fun getCurrentPlayerEntry(leaderboardName: String, leaderboardOption: LeaderboardOption, entryCallback: LeaderboardEntryCallback)

    fun getTopEntries(leaderboardName: String, limit: Int, leaderboardOption: LeaderboardOption, callback: LeaderboardEntriesCallback)

    fun getEntriesAroundCurrentPlayer(leaderboardName: String, limit: Int, leaderboardOption: LeaderboardOption, callback: LeaderboardEntriesCallback)

    /**
     * Fetches up to limit further entries, starting from cursor and going in direction.
     */
    fun getMoreEntries(
        leaderboardName: String,
        cursor: String,
        limit: Int,
        direction: FetchDirection,
        leaderboardOption: LeaderboardOption,
        callback: LeaderboardEntriesCallback
    )

    fun interface LeaderboardInfoCallback {
        fun onResult(result: LeaderboardInfoResult)
    }

    fun interface LeaderboardEntryCallback {
        fun onResult(result: LeaderboardEntryResult)
    }

    fun interface LeaderboardEntriesCallback {
        fun onResult(result: LeaderboardEntriesResult)
    }

    /**
     * The payload is nullable; status tells the outcome, and OK carries the value 0.
     */
    data class LeaderboardInfoResult(val info: LeaderboardInfo?, val status: LeaderboardStatus, val traceId: String?)

    data class LeaderboardEntryResult(val entry: LeaderboardEntry?, val status: LeaderboardStatus, val traceId: String?)

    data class LeaderboardEntriesResult(val page: LeaderboardResultData?, val status: LeaderboardStatus, val traceId: String?)
}
