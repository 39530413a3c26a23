package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.DiscreteEvent

/** A language change ended. */
class PreferredLanguageSetEnd(
    val language: String?,
    val trackingInfo: TrackingInfo?,
    val cacheUsed: Boolean,
    val count: Long,
    val errorCategory: String?,
    val errorDetail: String?,
    val duration: Long,
    val transactionId: String?,
    val gameSessionId: String?
) : DiscreteEvent()
