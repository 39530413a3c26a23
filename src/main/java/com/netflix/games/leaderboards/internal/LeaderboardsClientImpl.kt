/*
 * Forwards each game-facing leaderboard call unchanged to the injected Leaderboards client, after
 * writing one info log line that names the board and, where given, the limit and direction. It
 * keeps no state and adds no checks or threading of its own. The callback the game passes is
 * therefore the one the client answers on, and payloads, statuses and trace ids reach the game
 * untouched.
 */
package com.netflix.games.leaderboards.internal

import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.games.progression.leaderboards.LeaderboardsApi
import com.netflix.games.util.Logger
import com.netflix.games.util.LoggingContext

/**
 * The game's leaderboards API: logs each call and hands it to the leaderboard client, which
 * answers on the callback.
 */
internal class LeaderboardsClientImpl(
    private val leaderboards: Leaderboards,
    override val logger: Logger,
    override val tag: String = TAG
) : LeaderboardsApi, LoggingContext {

    override fun getLeaderboardInfo(
        leaderboardName: String,
        leaderboardOption: LeaderboardOption,
        callback: Leaderboards.LeaderboardInfoCallback
    ) {
        logInfo("getLeaderboardInfo(leaderboardName=$leaderboardName)")
        // The callback is passed straight through; this class never invokes it itself.
        leaderboards.getLeaderboardInfo(leaderboardName, leaderboardOption, callback)
    }

    override fun getCurrentPlayerEntry(
        leaderboardName: String,
        leaderboardOption: LeaderboardOption,
        entryCallback: Leaderboards.LeaderboardEntryCallback
    ) {
        logInfo("getCurrentPlayerEntry(leaderboardName=$leaderboardName)")
        leaderboards.getCurrentPlayerEntry(leaderboardName, leaderboardOption, entryCallback)
    }

    override fun getTopEntries(
        leaderboardName: String,
        limit: Int,
        leaderboardOption: LeaderboardOption,
        callback: Leaderboards.LeaderboardEntriesCallback
    ) {
        // The log line is written before forwarding, so it appears even if the client throws
        // synchronously.
        logInfo("getTopEntries(leaderboardName=$leaderboardName, limit=$limit)")
        leaderboards.getTopEntries(leaderboardName, limit, leaderboardOption, callback)
    }

    override fun getEntriesAroundCurrentPlayer(
        leaderboardName: String,
        limit: Int,
        leaderboardOption: LeaderboardOption,
        callback: Leaderboards.LeaderboardEntriesCallback
    ) {
        logInfo("getEntriesAroundCurrentPlayer(leaderboardName=$leaderboardName, limit=$limit)")
        leaderboards.getEntriesAroundCurrentPlayer(leaderboardName, limit, leaderboardOption, callback)
    }

    override fun getMoreEntries(
        leaderboardName: String,
        cursor: String,
        limit: Int,
        direction: FetchDirection,
        leaderboardOption: LeaderboardOption,
        callback: Leaderboards.LeaderboardEntriesCallback
    ) {
        // The cursor is left out of the log line; only the board, limit and direction are
        // recorded.
        logInfo("getMoreEntries(leaderboardName=$leaderboardName, limit=$limit, direction=$direction)")
        leaderboards.getMoreEntries(leaderboardName, cursor, limit, direction, leaderboardOption, callback)
    }

    companion object {
        /**
         * This is the default tag for this class's log lines; a caller can pass another through
         * the constructor.
         */
        const val TAG = "LeaderboardsClientImpl"
    }
}
