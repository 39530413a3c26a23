/*
 * Sends discrete events to the shared Logger and throwables to CrashReporter, so ClLogger callers
 * use one object for both.
 */
package com.netflix.games.cl

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.mediaclient.service.logging.CrashReporter

internal class DefaultClLogger : ClLogger {

  override fun logEvent(event: DiscreteEvent) {
    Logger.logEvent(event)
  }

  override fun logThrowable(throwable: Throwable) {
    CrashReporter.logException(throwable)
  }
}
