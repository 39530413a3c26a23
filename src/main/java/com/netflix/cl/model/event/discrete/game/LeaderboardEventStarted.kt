package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.LeaderboardService

/** A leaderboard request started. */
class LeaderboardEventStarted(
    val requestUuid: String?,
    val leaderboardName: String?,
    val requestType: LeaderboardService?,
    val gameSessionId: String?
) : DiscreteEvent()
