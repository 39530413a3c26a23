package example.jobs

import backend.currentProfile
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.ProfileResult
import com.netflix.mediaclient.service.user.UserAgentImpl
import example.ExampleGameApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J16: the game reads the signed-in player's current profile and profiles by id, and sets then
 * resets its preferred language (kept by the backend).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGameApplication::class)
class ProfilesJobTest {
    @Test
    fun currentProfileProfilesByIdAndPreferredLanguage() = withSdkFromStart {
        signIn()
        val profiles = games.profilesApi
        val current = profiles.currentProfile
        assertEquals("current profile: $current", "Player", current.data?.name)
        assertEquals(backend.currentProfile()!!.userId, current.data?.playerId)

        // Players by their player ids (as leaderboards and friends lists name them): a known one, one nobody has, and the
        // player's own, the id the SDK gave the game
        var byId: NetflixResult<Map<String, ProfileResult>>? = null
        profiles.getProfiles(listOf("profile-4", "no-such-player", current.data!!.playerId)) { byId = it }
        assertTrue("no answer", waitFor { byId != null })
        assertEquals("profiles: $byId", "FriendlyFox", byId!!.data!!["profile-4"]?.profile?.handle)
        assertEquals(-2002, byId!!.data!!["no-such-player"]?.error?.code)
        assertEquals("profiles: $byId", "PlayerOne", byId!!.data!![current.data!!.playerId]?.profile?.handle)

        var set: NetflixResult<String>? = null
        profiles.setPreferredLanguage("fr") { set = it }
        assertTrue("no answer", waitFor { set != null })
        assertEquals("fr", set!!.data)
        // What was set is what the backend keeps and what the SDK's profile reads
        val ownProfile = { platform.agentRegistry.getAgent(UserAgentImpl::class.java)!!.currentProfile!! }
        assertEquals("fr", backend.currentProfile()!!.preferredLanguageForGame)
        assertEquals("fr", ownProfile().gamePreferredLanguage)

        var reset: NetflixResult<String>? = null
        profiles.resetPreferredLanguage { reset = it }
        assertTrue("no answer", waitFor { reset != null })
        // Back to the profile's default language
        assertEquals("reset: $reset", "en", reset!!.data)
        assertNull(backend.currentProfile()!!.preferredLanguageForGame)
        assertEquals("en", ownProfile().gamePreferredLanguage)
    }
}
