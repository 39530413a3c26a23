package com.netflix.cl.model.event.discrete

/** An exception the app caught (or a crash), as text. */
class ExceptionOccurred(val isFatal: Boolean?, val message: String?) : DiscreteEvent()
