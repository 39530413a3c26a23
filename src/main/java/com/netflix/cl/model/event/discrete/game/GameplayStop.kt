package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent

/** A game session stopped, after how long. */
class GameplayStop(val duration: Long, val gameSessionId: String?) : DiscreteEvent()
