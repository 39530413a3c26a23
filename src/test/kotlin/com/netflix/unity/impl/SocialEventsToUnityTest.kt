package com.netflix.unity.impl

import com.google.gson.JsonParser
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.PresenceStatus
import com.unity3d.player.UnityPlayer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J33: the social events the SDK hands to its Unity handler reach the Unity engine as JSON. */
@RunWith(RobolectricTestRunner::class)
class SocialEventsToUnityTest {

    @Test
    fun eventsGoToTheUnityGameObjectUnlessAPluginCallbackIsSet() {
        UnityPlayer.clearSentMessages()
        val handler = SocialEventHandlerImpl(SdkContext())
        handler.onFriendAdded(Profile("player-7", "Seven#1"))
        handler.onPresenceUpdated(PresenceInfo("player-7", PresenceStatus.ONLINE))

        val sent = UnityPlayer.getSentMessages()
        assertEquals(listOf("NetflixGameObject.OnSocialEvent", "NetflixGameObject.OnSocialEvent"),
            sent.map { "${it.gameObject}.${it.methodName}" })
        val event = JsonParser.parseString(sent[0].message).asJsonObject
        assertEquals("onFriendAdded", event["type"].asString)
        val profile = JsonParser.parseString(event["data"].asString).asJsonObject
        assertEquals("player-7", profile["ucid"].asString)
        assertEquals("onPresenceUpdated", JsonParser.parseString(sent[1].message).asJsonObject["type"].asString)

        val viaPlugin = mutableListOf<String>()
        NfUnitySdkInternal.gGlobalCallback = object : UnityPluginCallback {
            override fun onSocialEvent(json: String) { viaPlugin.add(json) }
        }
        try {
            handler.onBlockAdded(Profile("player-8", null))
        } finally {
            NfUnitySdkInternal.gGlobalCallback = null
        }
        assertEquals(2, UnityPlayer.getSentMessages().size)
        assertEquals("onBlockAdded", JsonParser.parseString(viaPlugin.single()).asJsonObject["type"].asString)
    }
}
