package com.netflix.games.social

import com.netflix.mediaclient.service.NetflixPlatformProvider

/** What must hold before the social screens are given their repository. */
object SocialPreconditions {
    /** The social features are handed out only while the platform is up. */
    @JvmStatic
    fun verify() {
        checkNotNull(NetflixPlatformProvider.netflixPlatform) { "PLATFORM_NOT_INITIALIZED" }
    }
}
