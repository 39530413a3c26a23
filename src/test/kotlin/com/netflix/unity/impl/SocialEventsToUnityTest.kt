package com.netflix.unity.impl

import backend.blocks
import backend.friendships
import com.google.gson.JsonParser
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.SocialPlatform
import com.netflix.nfgsdk.internal.SignedInPlatform.Companion.await
import com.netflix.nfgsdk.internal.SignedInPlatform.Companion.call
import com.unity3d.player.UnityPlayer
import example.ExampleGameApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J33: the Unity plugin registers its bridge (NfUnitySdkInternal.registerSocialEvents) on the game's
 * social API of the SDK started from its manifest; the social events the SDK then sends reach the
 * Unity engine as JSON, or the plugin's callback where one is set.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGameApplication::class)
class SocialEventsToUnityTest {
    private val social = SocialPlatform()

    @After
    fun close() {
        NfUnitySdkInternal.gGlobalCallback = null
        social.close()
    }

    @Test
    fun sdkEventsGoToTheUnityGameObjectUnlessAPluginCallbackIsSet() {
        UnityPlayer.clearSentMessages()
        val api = NetflixGames.getInstance().socialApi
        NfUnitySdkInternal.registerSocialEvents(api)

        // Another player befriends the signed-in player on the backend; the game's sync brings the new friend.
        social.backend.friendships["profile-1|profile-6"] = "2026-01-05T00:00:00Z"
        call<NetflixResult<List<Profile>>> { done -> api.syncFriends { done(it) } }
        await { UnityPlayer.getSentMessages().isNotEmpty() }
        val sent = UnityPlayer.getSentMessages()
        assertEquals(listOf("NetflixGameObject.OnSocialEvent"), sent.map { "${it.gameObject}.${it.methodName}" }.distinct())
        val event = sent.map { JsonParser.parseString(it.message).asJsonObject }.single { it["type"].asString == "onFriendAdded" }
        assertEquals("profile-6", JsonParser.parseString(event["data"].asString).asJsonObject["ucid"].asString)

        // With the plugin's callback set, the next event (a block) goes to it instead.
        val viaPlugin = mutableListOf<String>()
        NfUnitySdkInternal.gGlobalCallback = object : UnityPluginCallback {
            override fun onSocialEvent(json: String) { synchronized(viaPlugin) { viaPlugin.add(json) } }
        }
        social.backend.blocks["profile-1>profile-5"] = "2026-01-05T00:00:00Z"
        call<NetflixResult<List<Profile>>> { done -> api.syncFriends { done(it) } }
        await { synchronized(viaPlugin) { viaPlugin.isNotEmpty() } }
        assertEquals(sent.size, UnityPlayer.getSentMessages().size)
        assertEquals(listOf("onBlockAdded"), synchronized(viaPlugin) { viaPlugin.map { JsonParser.parseString(it).asJsonObject["type"].asString } })
    }
}
