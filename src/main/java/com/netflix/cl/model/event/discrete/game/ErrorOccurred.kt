package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.ErrorType

/** An error in one of the SDK's services. */
class ErrorOccurred(
    val traceId: String?,
    val requestId: String?,
    val errorType: ErrorType,
    val errorDetails: ErrorDetails?,
    val gameSessionId: String?
) : DiscreteEvent()
