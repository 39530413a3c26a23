package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.LeaderboardEventCompleted
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.leaderboards.internal.LeaderboardStatus
import com.netflix.games.leaderboards.internal.Leaderboards
import com.netflix.nfgsdk.internal.leaderboard.obj.LeaderboardResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The entries counterpart of LeaderboardEntryRequest: logs the completion event, then gives the
 * page (null when only a status is reported) to the callback on the main thread.
 */
internal suspend fun CompletionReporter(
    client: LeaderboardClient,
    requestUuid: String,
    traceId: String?,
    requestType: LeaderboardService,
    leaderboardName: String,
    status: LeaderboardStatus,
    callback: Leaderboards.LeaderboardEntriesCallback,
    page: LeaderboardResultData?
) {
    Logger.logEvent(
        LeaderboardEventCompleted(
            traceId, requestUuid, leaderboardName, requestType, status.name,
            client.leaderboardCl.session.sessionId()
        )
    )
    withContext(Dispatchers.Main) {
        callback.onResult(Leaderboards.LeaderboardEntriesResult(page, status, traceId))
    }
}
