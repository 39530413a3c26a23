package example.jobs

import android.content.Intent
import com.netflix.mediaclient.service.logging.LoggingAgent2
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import example.ExampleGameActivity
import example.ExampleGameApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J27: game session tracking from the SDK's start: with a player signed in, play starts when the
 * game comes to the foreground and stops when it goes to the background; these, the app's
 * state changes and the heartbeats (sent while the game is in the foreground, again after it
 * comes back) reach the backend as CL (lifecycle) events.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGameApplication::class)
class GameSessionJobTest {
    @Test
    fun sessionEventsReachTheBackend() = withSdkFromStart {
        val loggingAgent = platform.agentRegistry.getAgent(LoggingAgent2::class.java)!!
        assertTrue(waitFor { loggingAgent.isReady })
        signIn()
        fun heartbeats() = clPayloads().sumOf { it.split("AppHeartbeat").size - 1 }
        val game = Robolectric.buildActivity(ExampleGameActivity::class.java).setup()
        assertTrue(waitFor { loggingAgent.flush(); heartbeats() == 1 })
        game.pause().stop()
        assertTrue("the stand-in got: ${clPayloads()}", waitFor {
            loggingAgent.flush()
            listOf("AppStateChanged", "GameplayStart", "GameplayStop").all { event -> clPayloads().any { event in it } }
        })
        // Back in the foreground, the heartbeats start again.
        game.start().resume()
        assertTrue(waitFor { loggingAgent.flush(); heartbeats() == 2 })
    }

    /** Netflix UI goes away before the player has picked a profile, and again once signed in: play starts then. */
    @Test
    fun playStartsWhenNetflixUiGoesAwayAfterTheSignIn() = withSdkFromStart {
        val loggingAgent = platform.agentRegistry.getAgent(LoggingAgent2::class.java)!!
        assertTrue(waitFor { loggingAgent.isReady })
        val game = Robolectric.buildActivity(ExampleGameActivity::class.java).setup().get()
        var login: Intent? = null
        assertTrue("login opened", waitFor { login = login ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: shadowOf(game).nextStartedActivity; login != null })
        Robolectric.buildActivity(SdkAuthActivity::class.java, login).setup().pause().stop()
        signIn()
        Robolectric.buildActivity(SdkAuthActivity::class.java, login).setup().pause().stop()
        assertTrue("the stand-in got: ${clPayloads()}", waitFor { loggingAgent.flush(); clPayloads().any { "GameplayStart" in it } })
    }
}
