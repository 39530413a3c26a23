package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent

/** The game session is alive; how long it has run. */
class GameHeartbeat(val duration: Long, val gameSessionId: String?) : DiscreteEvent()
