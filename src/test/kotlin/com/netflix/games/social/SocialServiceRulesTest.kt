package com.netflix.games.social

import backend.blocks
import backend.config
import backend.presence
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.player.profiles.Profile
import com.netflix.nfgsdk.internal.SignedInPlatform.Companion.call
import example.ExampleGameApplication
import example.jobs.withSdkFromStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The rules of the game's social API (SocialServiceImpl, PlayerResultDispatcher, PresenceHandler), on the SDK
 * started from its manifest against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGameApplication::class)
class SocialServiceRulesTest {

    /**
     * Without a selected player every call answers -3, also when social is off (the player check
     * comes first); signed in with the config's social entitlement off, -9. Neither asks the backend.
     */
    @Test
    fun answersMinus3WithoutAPlayerAndMinus9WithSocialOff() {
        @Suppress("UNCHECKED_CAST")
        (ExampleGameApplication.backend.config["flags"] as MutableMap<String, Boolean>)["socialEnabled"] = false
        withSdkFromStart {
            assertEquals("no player", listOf(-3, -3, -3, -3), errorCodes(games.socialApi))
            signIn()
            assertEquals("social off", listOf(-9, -9, -9, -9), errorCodes(games.socialApi))
            val social = backend.operationsReceived.filter { it.startsWith("NgpFriendship") || it == "NgpPlayersPresence" || it == "NgpPlayerPrivacyBlocks" }
            assertTrue("social operations sent: $social", social.isEmpty())
        }
    }

    /** A player the backend refuses to invite (-6103; here one who blocked the player) reaches the game as -6003 "player not found". */
    @Test
    fun chooseFriendRefusedIsPlayerNotFound() {
        val social = SocialPlatform()
        try {
            social.backend.blocks["profile-6>profile-1"] = "2026-01-05T00:00:00Z"
            val chosen = call<NetflixResult<String>> { done -> NetflixGames.getInstance().socialApi.chooseFriend("profile-6") { done(it) } }
            assertEquals("$chosen", -6003 to ErrorCodes.getErrorString(-6003), chosen.error?.let { it.code to it.message })
        } finally {
            social.close()
        }
    }

    /**
     * Presence in the order asked: ONLINE only for a player online whom the backend lets the player
     * see (a friend); a player online but no friend, and an id the backend doesn't know, are OFFLINE.
     */
    @Test
    fun presenceIsOnlineOnlyWhereTheBackendShowsIt() {
        val social = SocialPlatform()
        try {
            social.backend.presence["profile-6"] = "2026-01-05T00:00:00Z"
            val presence = call<NetflixResult<List<PresenceInfo>>> { done ->
                NetflixGames.getInstance().socialApi.getPresence(listOf("profile-4", "profile-6", "nobody")) { done(it) }
            }
            assertEquals("$presence", listOf(PresenceInfo("profile-4", PresenceStatus.ONLINE), PresenceInfo("profile-6", PresenceStatus.OFFLINE),
                PresenceInfo("nobody", PresenceStatus.OFFLINE)), presence.data)
        } finally {
            social.close()
        }
    }

    /** The error codes of listFriends, getPresence, chooseFriend and syncFriends, in that order. */
    private fun errorCodes(api: SocialApi): List<Int?> = listOf(
        call<NetflixResult<List<Profile>>> { done -> api.listFriends { done(it) } }.error?.code,
        call<NetflixResult<List<PresenceInfo>>> { done -> api.getPresence(listOf("profile-4")) { done(it) } }.error?.code,
        call<NetflixResult<String>> { done -> api.chooseFriend("profile-4") { done(it) } }.error?.code,
        call<NetflixResult<List<Profile>>> { done -> api.syncFriends { done(it) } }.error?.code,
    )
}
