/*
 * Runs an agent's start as a suspendable task and turns any failure into reports instead of
 * letting it propagate. The start time is recorded first. If start throws, the task leaves a
 * crash-reporter breadcrumb carrying the throwable's message and logs the error. It then emits an
 * ErrorOccurred event built from AppHolder.current's status and the stack trace, and finally
 * passes that same value to the agent's onError. The scope argument is not used.
 */
package com.netflix.mediaclient.service

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.performance.crashreporting.CrashReporterProvider
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppHolder
import kotlinx.coroutines.CoroutineScope

internal class AgentStartTask(private val agent: AgentBase) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Log.debug(logTag, startMessagePrefix + agent.agentName)
        // The time is set before start is called, so it is recorded even when start throws.
        agent.lastStartTime = System.currentTimeMillis()
        try {
            agent.start()
        } catch (error: Throwable) {
            val errorMessage = errorMessagePrefix + agent.agentName
            val detailedErrorMessage = errorMessage + errorSeparator + error.message
            CrashReporterProvider.getReporter().leaveBreadcrumb(detailedErrorMessage)
            Log.debug(CrashReporterProvider.getReporter().tag, reporterLogMessage)
            Log.errorWithThrowableFormat(logTag, error, errorMessage)
            // This one value supplies the event's status name and code and is also handed to
            // onError, so both see the same status.
            val errorStatus = AppHolder.current
            Logger.INSTANCE.logEvent(
                    ErrorOccurred(
                            null,
                            null,
                            ErrorType.drm,
                            ErrorDetails(
                                    errorStatus.status.name,
                                    errorStatus.status.code.toString(),
                                    true,
                                    Log.getStackTraceText(error),
                                    arrayOf(errorMessage)
                            ),
                            NetflixPlatformProvider.getGamePlaySessionId()
                    )
            )
            // Runs last, after the breadcrumb, the log and the event.
            agent.onError(errorStatus)
        }
    }
    companion object {
        private val startMessagePrefix: String = StringDecoder.decode("")

        private val logTag: String = StringDecoder.decode("")

        private val errorMessagePrefix: String = StringDecoder.decode("")

        private val errorSeparator: String = StringDecoder.decode("")

        private val reporterLogMessage: String = StringDecoder.decode("")
    }
}
