package com.netflix.mediaclient.service.logging.error

import android.content.Context
import com.netflix.mediaclient.android.app.AppStateEvent

/**
 * What the crash reporter needs: where to store a crash, and whether the app was in the
 * foreground when it happened ([flag]).
 */
class CrashReportConfig(val context: Context, private val visibilityProvider: AppStateEvent) {
    val flag: Boolean
        get() = visibilityProvider.isAppInForeground()
}
