package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent

/** The game asked for player access. */
class RequestPlayerAccess(val requestId: String?, val gameSessionId: String?) : DiscreteEvent()
