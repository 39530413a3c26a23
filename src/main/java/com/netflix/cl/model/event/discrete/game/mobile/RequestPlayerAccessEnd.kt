package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.DiscreteEvent

/** A player access request ended, with the view it led to. */
class RequestPlayerAccessEnd(
    val view: AppView?,
    val trackingInfo: TrackingInfo?,
    val isCached: Boolean,
    val count: Long,
    val errorCode: String?,
    val errorReason: String?,
    val startTime: Long?,
    val traceId: String?,
    val gameSessionId: String?
) : DiscreteEvent()
