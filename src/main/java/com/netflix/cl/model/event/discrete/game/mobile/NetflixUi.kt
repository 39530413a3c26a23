package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent

/** The game asked for the SDK's UI. */
class NetflixUi(val requestId: String?, val gameSessionId: String?) : DiscreteEvent()
