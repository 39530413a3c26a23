package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.ErrorType

/** A player access check failed. */
class PlayerAccessCheckError(
    val count: Long,
    val duration: Long,
    val trackingInfo: TrackingInfo?,
    val requestId: String?,
    val errorType: ErrorType?,
    val errorDetails: ErrorDetails?,
    val gameSessionId: String?
) : DiscreteEvent()
