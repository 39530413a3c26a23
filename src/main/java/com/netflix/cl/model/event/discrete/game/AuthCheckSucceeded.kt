package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent

/** The check of the player's access passed. */
class AuthCheckSucceeded(val gameSessionId: String?) : DiscreteEvent()
