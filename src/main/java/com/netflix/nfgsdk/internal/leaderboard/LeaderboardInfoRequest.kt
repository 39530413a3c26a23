/*
 * Finishes a leaderboard info request the same way the entry variant does. It logs a completion
 * event tagged with the request UUID and session id, then delivers a LeaderboardInfoResult on the
 * main dispatcher.
 */
package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.LeaderboardEventCompleted
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.leaderboards.internal.LeaderboardInfo
import com.netflix.games.leaderboards.internal.LeaderboardStatus
import com.netflix.games.leaderboards.internal.Leaderboards
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LeaderboardInfoRequest(
    client: LeaderboardClient,
    requestUuid: String,
    profileGuid: String?,
    requestType: LeaderboardService,
    leaderboardName: String,
    status: LeaderboardStatus,
    callback: Leaderboards.LeaderboardInfoCallback,
    instance: LeaderboardInfo?
) {
    val completionEvent: LeaderboardEventCompleted = LeaderboardEventCompleted(
        profileGuid, requestUuid, leaderboardName, requestType, status.name,
        client.leaderboardCl.session.sessionId()
    )
    Logger.logEvent(completionEvent)
    // Callers always get onResult on the main thread, whatever dispatcher the fetch ran on.
    withContext(Dispatchers.Main) {
        callback.onResult(Leaderboards.LeaderboardInfoResult(instance, status, profileGuid))
    }
}
