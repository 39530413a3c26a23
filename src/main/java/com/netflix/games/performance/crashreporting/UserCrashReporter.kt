package com.netflix.games.performance.crashreporting

import com.netflix.mediaclient.android.app.AppStateEvent
import com.netflix.mediaclient.android.app.AppStateListener

/**
 * Keeps what a crash report needs to say about the running game: the app and device
 * ([config]), the player now playing and the last breadcrumbs left by the SDK. As a visibility
 * observer it keeps the config's foreground state current.
 */
class UserCrashReporter : AppStateListener {
    val tag: String = "nf_crash_reporter"

    @Volatile
    var config: CrashReporterConfig? = null

    @Volatile
    private var playerId: String? = null

    private val breadcrumbs = ArrayDeque<String>()

    fun setPlayerId(playerId: String?) {
        this.playerId = playerId
    }

    fun getPlayerId(): String? = playerId

    fun leaveBreadcrumb(message: String) {
        synchronized(breadcrumbs) {
            if (breadcrumbs.size == MAX_BREADCRUMBS) breadcrumbs.removeFirst()
            breadcrumbs.addLast(message)
        }
    }

    fun getBreadcrumbs(): List<String> = synchronized(breadcrumbs) { breadcrumbs.toList() }

    override fun onAppForeground(provider: AppStateEvent) {
        config = config?.copy(isAppInForeground = true)
    }

    override fun onAppBackground(provider: AppStateEvent) {
        config = config?.copy(isAppInForeground = false)
    }

    private companion object {
        const val MAX_BREADCRUMBS = 50
    }
}
