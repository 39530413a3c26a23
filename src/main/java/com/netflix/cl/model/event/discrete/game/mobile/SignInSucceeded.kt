package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.mobile.AuthType

/** A sign-in succeeded. */
class SignInSucceeded(val authType: AuthType?) : DiscreteEvent()
