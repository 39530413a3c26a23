package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.PlayerIdentityResult
import com.netflix.cl.model.game.PlayerIdentityServiceStatus

/** The answer to a player identities request. */
class GetPlayerIdentitiesResponse(
    val status: PlayerIdentityServiceStatus?,
    val results: Array<PlayerIdentityResult>?,
    val gameSessionId: String?
) : DiscreteEvent()
