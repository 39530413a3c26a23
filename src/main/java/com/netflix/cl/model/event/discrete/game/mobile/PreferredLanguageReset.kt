package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent

/** The game asked to reset the preferred language. */
class PreferredLanguageReset(val transactionId: String?, val gameSessionId: String?) : DiscreteEvent()
