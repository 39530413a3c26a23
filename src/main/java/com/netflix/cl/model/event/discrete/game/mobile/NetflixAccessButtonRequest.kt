package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.DiscreteEvent

/** The game asked to show or hide the access button. */
class NetflixAccessButtonRequest(val command: CommandValue?, val gameSessionId: String?) : DiscreteEvent()
