/*
 * Forwards social callbacks about blocks, friends and presence to the Unity game. Each handler
 * turns its argument into JSON with the shared Gson and wraps it with the event name in a
 * NetflixEvent. sendSocialEvent then turns that wrapper into JSON as well and hands it to the
 * registered global callback, or to the Unity game object when no callback is set.
 */
package com.netflix.unity.impl

import android.util.Log
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.SocialEventHandler
import com.netflix.unity.api.NetflixEvent
import com.unity3d.player.UnityPlayer

class SocialEventHandlerImpl(private val sdkContext: SdkContext) : SocialEventHandler {

    override fun onBlockAdded(profile: Profile) {
        // The profile becomes JSON text here, so once the wrapper is serialized the data field
        // holds nested JSON that the receiver must parse a second time.
        val data = sdkContext.gson.toJson(profile)
        sendSocialEvent(NetflixEvent("onBlockAdded", data))
    }

    override fun onBlockRemoved(profile: Profile) {
        val data = sdkContext.gson.toJson(profile)
        sendSocialEvent(NetflixEvent("onBlockRemoved", data))
    }

    override fun onFriendAdded(profile: Profile) {
        val data = sdkContext.gson.toJson(profile)
        sendSocialEvent(NetflixEvent("onFriendAdded", data))
    }

    override fun onFriendRemoved(profile: Profile) {
        val data = sdkContext.gson.toJson(profile)
        sendSocialEvent(NetflixEvent("onFriendRemoved", data))
    }

    override fun onPresenceUpdated(presenceInfo: PresenceInfo) {
        val data = sdkContext.gson.toJson(presenceInfo)
        sendSocialEvent(NetflixEvent("onPresenceUpdated", data))
    }

    private fun sendSocialEvent(netflixEvent: NetflixEvent) {
        val json = sdkContext.gson.toJson(netflixEvent)
        Log.i(TAG, "sendSocialEvent $json")

        // Without a registered plugin callback the event goes to the Unity game object.
        if (NfUnitySdkInternal.gGlobalCallback != null) {
            NfUnitySdkInternal.gGlobalCallback!!.onSocialEvent(json)
        } else {
            Log.i(TAG, "sendSocialEvent via UnityPlayer")
            // The game object and method names must match an object in the Unity scene, or the
            // message is not delivered.
            UnityPlayer.UnitySendMessage("NetflixGameObject", "OnSocialEvent", json)
        }
    }

    companion object {
        private const val TAG = "nf_socialEventSenderImpl"
    }
}
