package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent

/** The language was kept on the device (offline). */
class PreferredLanguageSetCached(
    val language: String?,
    val transactionId: String?,
    val gameSessionId: String?
) : DiscreteEvent()
