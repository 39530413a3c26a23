package com.netflix.games.social

import backend.blocks
import backend.invitations
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile
import com.netflix.nfgsdk.internal.SignedInPlatform.Companion.call
import example.ExampleGameApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J28: the game, signed in from the SDK's start, calls NetflixGames' social API: its friends and
 * their presence come from the stand-in, it chooses a player to befriend (an invitation) and syncs
 * (the stand-in's blocked players come back).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGameApplication::class)
class SocialApiJobTest {
    private val social = SocialPlatform()

    @After
    fun close() = social.close()

    @Test
    fun listsPresenceChoosesAndSyncsFriends() {
        val api = NetflixGames.getInstance().socialApi

        val friends = call<NetflixResult<List<Profile>>> { done -> api.listFriends { done(it) } }
        assertEquals("listFriends: $friends", listOf("profile-4" to "FriendlyFox"), friends.data?.map { it.playerId to it.handle })

        val presence = call<NetflixResult<List<PresenceInfo>>> { done -> api.getPresence(listOf("profile-4")) { done(it) } }
        assertEquals("getPresence: $presence", listOf(PresenceInfo("profile-4", PresenceStatus.ONLINE)), presence.data)

        // Choosing a player who is no friend yet invites them; the stand-in holds the invitation.
        val chosen = call<NetflixResult<String>> { done -> api.chooseFriend("profile-6") { done(it) } }
        assertEquals("chooseFriend: $chosen", "profile-6", chosen.data)
        assertTrue(social.backend.invitations.keys.toString(), "profile-1>profile-6" in social.backend.invitations)

        // The sync brings the players the signed-in player has blocked (FetchFeedHandler), here one the stand-in holds.
        social.backend.blocks["profile-1>profile-5"] = "2026-01-05T00:00:00Z"
        val synced = call<NetflixResult<List<Profile>>> { done -> api.syncFriends { done(it) } }
        assertEquals("syncFriends: $synced", listOf("profile-5" to "StrangeOwl"), synced.data?.map { it.playerId to it.handle })
    }
}
