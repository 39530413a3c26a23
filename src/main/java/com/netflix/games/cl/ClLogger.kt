package com.netflix.games.cl

import com.netflix.cl.model.event.discrete.DiscreteEvent

/**
 * Sends client-logging (CL) events, and throwables to the crash reporter.
 */
interface ClLogger {
    fun logEvent(event: DiscreteEvent)

    fun log(event: DiscreteEvent) = logEvent(event)

    fun logThrowable(throwable: Throwable)
}
