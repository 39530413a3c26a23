package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent

/** The language reset was kept on the device (offline). */
class PreferredLanguageResetCached(val transactionId: String?, val gameSessionId: String?) : DiscreteEvent()
