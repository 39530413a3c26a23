package com.netflix.games.performance.crashreporting

/**
 * What the crash reporter attaches to each report: who, which app build, which device, and
 * whether the app was in the foreground when reporting started.
 */
data class CrashReporterConfig(
    val crashReporterId: String?,
    val packageName: String,
    val versionName: String?,
    val versionCode: String?,
    val esn: String?,
    val androidApi: String?,
    val playerId: String?,
    val isAppInForeground: Boolean
)
