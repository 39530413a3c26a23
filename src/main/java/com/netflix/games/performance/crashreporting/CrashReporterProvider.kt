package com.netflix.games.performance.crashreporting

/**
 * The SDK's one crash reporter.
 */
object CrashReporterProvider {
    private val reporter = UserCrashReporter()

    @JvmStatic
    fun getReporter(): UserCrashReporter = reporter
}
