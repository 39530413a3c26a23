package example.jobs

import com.netflix.mediaclient.service.logging.LoggingAgent2
import example.ExampleGameActivity
import example.ExampleGameApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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
}
