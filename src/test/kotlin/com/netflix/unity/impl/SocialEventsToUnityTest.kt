package com.netflix.unity.impl

import backend.blocks
import backend.currentProfile
import backend.friendships
import com.google.gson.JsonParser
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialPlatform
import com.netflix.nfgsdk.internal.SignedInPlatform.Companion.await
import com.netflix.nfgsdk.internal.SignedInPlatform.Companion.call
import com.unity3d.player.UnityPlayer
import example.ExampleGameApplication
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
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

    /**
     * A friend going offline (the stand-in's NRTS presence push) and a friendship ended on the backend
     * (then synced by the game) reach Unity as onPresenceUpdated and onFriendRemoved.
     */
    @Test
    fun presenceAndRemovedFriendReachUnity() {
        UnityPlayer.clearSentMessages()
        val api = NetflixGames.getInstance().socialApi
        NfUnitySdkInternal.registerSocialEvents(api)

        // the friend the start's refresh stored, online
        val agent = social.social.socialUiAgent
        await { runBlocking { agent.socialDb.loadPlayers(agent.userAgent!!.getCurrentPlayerId()!!) }.any { it.ucid == "profile-4" && it.presence == PresenceStatus.ONLINE } }
        await { social.backend.subscribedTopics.any { "PRESENCE" in it } }
        val topic = social.backend.subscribedTopics.first { "PRESENCE" in it }
        social.backend.push(topic, JSONObject().put("msgId", "presence-1").put("payload", JSONObject()
            .put("targetPlayerId", social.backend.currentProfile()!!.userId).put("playerId", "profile-4")
            .put("presenceState", "OFFLINE").put("gameId", "81234567")))
        await { events("onPresenceUpdated").isNotEmpty() }
        assertEquals(listOf("profile-4" to "OFFLINE"), events("onPresenceUpdated").map { it["playerId"].asString to it["status"].asString })

        social.backend.friendships.remove("profile-1|profile-4")
        call<NetflixResult<List<Profile>>> { done -> api.syncFriends { done(it) } }
        await { events("onFriendRemoved").isNotEmpty() }
        assertEquals(listOf("profile-4"), events("onFriendRemoved").map { it["ucid"].asString })
    }

    /** The data of each event of [type] Unity was sent. */
    private fun events(type: String) = UnityPlayer.getSentMessages().map { JsonParser.parseString(it.message).asJsonObject }
        .filter { it["type"].asString == type }.map { JsonParser.parseString(it["data"].asString).asJsonObject }
}
