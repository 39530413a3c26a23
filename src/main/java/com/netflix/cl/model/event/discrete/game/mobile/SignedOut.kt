package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent

/** The user signed out. */
class SignedOut(val reason: String?) : DiscreteEvent()
