package com.netflix.games.social

import backend.blocks
import backend.friendships
import backend.invitations
import backend.now
import android.app.Activity
import com.netflix.nfgsdk.internal.SignedInPlatform.Companion.await
import org.robolectric.Robolectric
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.db.ConnectionState
import com.netflix.nfgsdk.internal.SignedInPlatform.Companion.call
import example.ExampleGameApplication
import kotlinx.coroutines.runBlocking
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
 * (the friends come back as the backend now holds them).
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

        // Meanwhile the invited player accepts and the signed-in player blocks another on the backend: the sync
        // refreshes the social feed (FetchFeedHandler) and answers with the friends; the block reaches the feed's
        // blocked list, not the answer.
        social.backend.invitations.remove("profile-1>profile-6")
        social.backend.friendships["profile-1|profile-6"] = "2026-01-05T00:00:00Z"
        social.backend.blocks["profile-1>profile-5"] = "2026-01-05T00:00:00Z"
        val synced = call<NetflixResult<List<Profile>>> { done -> api.syncFriends { done(it) } }
        assertEquals("syncFriends: $synced", listOf("profile-4" to "FriendlyFox", "profile-6" to "RivalRaven"),
            synced.data?.map { it.playerId to it.handle }?.sortedBy { it.first })
        // The feed as the SDK stores it for the signed-in player (where its social screens read it).
        val agent = social.social.socialUiAgent
        val stored = runBlocking { agent.socialDb.loadPlayers(agent.userAgent!!.getCurrentPlayerId()!!) }
        assertEquals("$stored", mapOf(ConnectionState.CONNECTED to listOf("profile-4", "profile-6"), ConnectionState.BLOCKED to listOf("profile-5")),
            stored.filter { it.relationship == ConnectionState.CONNECTED || it.relationship == ConnectionState.BLOCKED }.groupBy({ it.relationship }, { it.ucid }).mapValues { it.value.sorted() })
    }

    /**
     * J28 sync without the game asking: when the game comes back to the foreground the SDK refreshes
     * the player's social lists (ForegroundRefreshListener), so a friendship made on the backend
     * meanwhile is held for the social screens and events.
     */
    @Test
    fun socialListsRefreshWhenTheGameReturnsToTheForeground() {
        val game = Robolectric.buildActivity(Activity::class.java).setup()
        // the start's own refresh is done once the suggestions (its last request) are stored
        await { connected(ConnectionState.SUGGESTED).isNotEmpty() }
        social.backend.friendships["profile-1|profile-6"] = now()

        // the game goes to the background and comes back (again, while a refresh still runs it drops a new one)
        await {
            game.pause().stop().start().resume()
            "profile-6" in connected(ConnectionState.CONNECTED)
        }
    }

    private fun connected(relationship: ConnectionState): List<String> {
        val agent = social.social.socialUiAgent
        return runBlocking { agent.socialDb.loadPlayers(agent.userAgent!!.getCurrentPlayerId()!!) }.filter { it.relationship == relationship }.map { it.ucid }
    }
}
