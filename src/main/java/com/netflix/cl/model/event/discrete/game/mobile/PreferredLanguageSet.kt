package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent

/** The game asked to set the preferred language. */
class PreferredLanguageSet(
    val language: String?,
    val transactionId: String?,
    val gameSessionId: String?
) : DiscreteEvent()
