package com.netflix.games.performance.crashreporting

import com.netflix.games.cl.ClLogger
import kotlinx.coroutines.flow.StateFlow

/**
 * Sends the game's handled exceptions through the CL logger (to the crash reporter) and keeps its
 * breadcrumbs in the [UserCrashReporter], each marked with the game play session it came from.
 */
internal class CrashReportingDataSource(
    private val sessionState: StateFlow<String?>,
    private val crashReporter: UserCrashReporter,
    private val clLogger: ClLogger
) {
    fun logException(throwable: Throwable) {
        crashReporter.leaveBreadcrumb(withSession("exception: $throwable"))
        clLogger.logThrowable(throwable)
    }

    fun leaveBreadcrumb(message: String) {
        crashReporter.leaveBreadcrumb(withSession(message))
    }

    private fun withSession(message: String): String = "[${sessionState.value}] $message"
}
