package com.netflix.mediaclient.android.app

/** Told when the app comes to the foreground or goes to the background. */
interface AppStateListener {
    fun onAppForeground(provider: AppStateEvent)

    fun onAppBackground(provider: AppStateEvent)
}
