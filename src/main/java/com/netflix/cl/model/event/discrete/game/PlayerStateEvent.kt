package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent

/** The current player changed. */
class PlayerStateEvent(
    val currentPlayerId: String?,
    val previousPlayerId: String?,
    val gameSessionId: String?
) : DiscreteEvent()
