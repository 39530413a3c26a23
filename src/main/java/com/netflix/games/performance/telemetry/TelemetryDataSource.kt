/*
 * Wraps an event name and its properties with the current session id and the app's package name
 * into a TelemetryEvent and logs it through the CL logger. Any throw becomes a typed failure, so
 * the caller never sees it thrown.
 */
package com.netflix.games.performance.telemetry

import com.netflix.games.Result
import com.netflix.games.cl.ClLogger
import com.netflix.games.util.Logger
import com.netflix.games.util.LoggingContext
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.session.Session2

/**
 * Builds a [TelemetryEvent] for the running game and session and sends it through the CL logger.
 */
internal class TelemetryDataSource(
    override val logger: Logger,
    private val clLogger: ClLogger,
    private val session2: Session2,
    private val gameAppContext: GameAppContext,
    override val tag: String = TAG
) : LoggingContext {

    fun send(name: String, properties: Map<String, String>): Result<Unit, SendError> =
        try {
            clLogger.logEvent(
                TelemetryEvent(
                    name,
                    properties,
                    session2.sessionId,
                    gameAppContext.applicationContext.packageName
                )
            )
            Result.Success(Unit)
        } catch (t: Throwable) {
            // Catching Throwable catches errors as well as exceptions; the cause is kept in
            // SendError.System for the caller to handle.
            Result.Failure(SendError.System(t))
        }

    sealed interface SendError {
        data class System(val throwable: Throwable) : SendError
    }

    companion object {
        const val TAG = "TelemetryDataSource"
    }
}
