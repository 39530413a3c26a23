package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.LeaderboardService

/** A leaderboard request ended. */
class LeaderboardEventCompleted(
    val traceId: String?,
    val gameId: String?,
    val leaderboardName: String?,
    val requestType: LeaderboardService?,
    val status: String?,
    val gameSessionId: String?
) : DiscreteEvent()
