package com.netflix.games.performance.crashreporting

/**
 * The game's crash reporting calls, handed to the data source as they come.
 */
internal class CrashReportingClientImpl(
    private val dataSource: CrashReportingDataSource
) : CrashReportingApi {

    override fun logHandledException(throwable: Throwable) {
        dataSource.logException(throwable)
    }

    override fun leaveBreadcrumb(message: String) {
        dataSource.leaveBreadcrumb(message)
    }
}
