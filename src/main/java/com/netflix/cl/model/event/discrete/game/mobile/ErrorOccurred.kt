package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.mobile.Error
import com.netflix.cl.model.game.mobile.ErrorType

/** An error of the SDK's user services. */
class ErrorOccurred(val errorType: ErrorType?, val error: Error?) : DiscreteEvent()
