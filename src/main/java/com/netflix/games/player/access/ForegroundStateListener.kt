package com.netflix.games.player.access

import com.netflix.mediaclient.android.app.AppStateEvent
import com.netflix.mediaclient.android.app.AppStateListener
import kotlinx.coroutines.launch

/** Refreshes the config and checks player access again each time the game comes to the foreground. */
internal class ForegroundStateListener(private val accessService: AccessServiceImpl) : AppStateListener {
    override fun onAppForeground(provider: AppStateEvent) {
        accessService.launch { ForegroundRefreshLambda(accessService).invoke() }
    }

    override fun onAppBackground(provider: AppStateEvent) {
    }
}
