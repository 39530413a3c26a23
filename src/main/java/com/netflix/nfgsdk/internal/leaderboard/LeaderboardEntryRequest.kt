/*
 * Finishes a single-entry leaderboard request. It first logs a LeaderboardEventCompleted carrying
 * the request UUID, profile, name, type and status name, then switches to the main dispatcher to
 * hand the caller a LeaderboardEntryResult. Being inline, its body is copied into each caller.
 */
package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.LeaderboardEventCompleted
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.leaderboards.internal.LeaderboardEntry
import com.netflix.games.leaderboards.internal.LeaderboardStatus
import com.netflix.games.leaderboards.internal.Leaderboards
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend inline fun LeaderboardEntryRequest(
    client: LeaderboardClient,
    requestUuid: String,
    profileGuid: String?,
    requestType: LeaderboardService,
    leaderboardName: String,
    status: LeaderboardStatus,
    callback: Leaderboards.LeaderboardEntryCallback,
    instance: LeaderboardEntry?
) {
    val completionEvent: LeaderboardEventCompleted = LeaderboardEventCompleted(
        profileGuid, requestUuid, leaderboardName, requestType, status.name,
        client.leaderboardCl.session.sessionId()
    )
    Logger.logEvent(completionEvent)
    // The event is already logged by this point, so it is sent even if onResult throws.
    withContext(Dispatchers.Main) {
        callback.onResult(Leaderboards.LeaderboardEntryResult(instance, status, profileGuid))
    }
}
