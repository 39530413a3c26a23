package example.jobs

import backend.currentProfile
import com.netflix.games.NetflixResult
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
        val playerId = current.data?.playerId
        assertTrue("current profile: $current", !playerId.isNullOrEmpty())

        var byId: NetflixResult<*>? = null
        profiles.getProfiles(listOf(playerId!!)) { byId = it }
        assertTrue("no answer", waitFor { byId != null })
        assertTrue("profiles: $byId", (byId!!.data as Map<*, *>).containsKey(playerId))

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
