package com.netflix.games.social

import com.netflix.games.social.ui.SocialUiExperience
import com.netflix.mediaclient.service.GamesSocialAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider

/** Which social features are on for this game, read from the social agent's settings. */
object SocialFeatures {
    /** NRTS events go on to the social web view only when the game's social UI is the web view. */
    @JvmStatic
    fun isWebViewEventsEnabled(): Boolean =
        NetflixPlatformProvider.netflixPlatform?.agentRegistry?.getAgent(GamesSocialAgent::class.java)
            ?.socialUiExperience == SocialUiExperience.WEBVIEW
}
