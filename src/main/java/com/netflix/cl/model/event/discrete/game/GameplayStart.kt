package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent

/** A game session started. */
class GameplayStart(val gameSessionId: String?) : DiscreteEvent()
