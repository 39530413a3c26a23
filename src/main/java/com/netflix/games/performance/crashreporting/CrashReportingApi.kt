package com.netflix.games.performance.crashreporting

/**
 * Crash reporting for the game: exceptions the game handled itself, and breadcrumbs that the
 * SDK's crash reports carry.
 */
interface CrashReportingApi {
    fun logHandledException(throwable: Throwable)

    fun leaveBreadcrumb(message: String)
}
