package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.android.app.Status

/** Lets code outside the platform wait for it: starts it if needed and returns how its start ended. */
object PlatformInitializer {
    @JvmStatic
    suspend fun initialize(platform: NetflixPlatform): Status {
        val impl = platform as? NetflixPlatformImpl ?: return AppHolder.AGENT_UNAVAILABLE
        impl.start()
        return impl.awaitStart()
    }
}
