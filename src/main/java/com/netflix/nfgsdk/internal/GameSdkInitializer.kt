package com.netflix.nfgsdk.internal

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentCallback
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.logging.CrashReporter
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.impl.SdkUICLImpl
import com.netflix.mediaclient.ui.impl.SdkUiImpl

/**
 * The SDK's first step at start: once the platform is ready, reports the termination that the
 * crash handler stored when the game last crashed, so it is sent at the next run.
 */
internal class GameSdkInitializer(
    gameAppContext: GameAppContext,
    netflixPlatform: NetflixPlatform
) {
    init {
        gameAppContext.sdkUi = gameAppContext.sdkUi ?: SdkUiImpl(gameAppContext, SdkUICLImpl)
        netflixPlatform.addInitListener(object : AgentCallback {
            override fun onInitialized(userAgent: UserAgent) {
                CrashReporter.sendStoredTermination(gameAppContext.applicationContext)
            }

            override fun onInitializationFailed(status: Status) {
                Log.debug(TAG, "platform failed to start, stored termination kept: $status")
            }
        })
    }

    private companion object {
        const val TAG = "GameSdkInitializer"
    }
}
