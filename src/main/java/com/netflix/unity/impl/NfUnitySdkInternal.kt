package com.netflix.unity.impl

import com.netflix.games.social.SocialApi

/**
 * The Unity plugin's hold on the SDK. A Unity game either registers [gGlobalCallback] and gets
 * events through it, or leaves it unset and gets them as UnityPlayer messages.
 */
object NfUnitySdkInternal {
    /** Set from the Unity side; events go here first. */
    @JvmField
    var gGlobalCallback: UnityPluginCallback? = null

    private val sdkContext = SdkContext()

    /** Sends the game's social events to Unity (see [SocialEventHandlerImpl]). */
    @JvmStatic
    fun registerSocialEvents(socialApi: SocialApi) {
        socialApi.registerEventHandler(SocialEventHandlerImpl(sdkContext))
    }
}

/** The Unity plugin's receiver of SDK events, as JSON strings. */
interface UnityPluginCallback {
    fun onSocialEvent(json: String)
}
