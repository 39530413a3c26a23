package example.jobs

import com.netflix.mediaclient.service.logging.LoggingAgent2
import example.ExampleGameApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J26 (and J25): the platform's logging agent starts first from the SDK's start; the CL events
 * the SDK logs (here the telemetry event the game sends) are sent to the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGameApplication::class)
class ClientLoggingJobTest {
    @Test
    fun clEventsReachTheBackend() = withSdkFromStart {
        val loggingAgent = platform.agentRegistry.getAgent(LoggingAgent2::class.java)!!
        assertTrue(waitFor { loggingAgent.isReady })
        games.telemetryApi.logEvent("level_started", mapOf("level" to "7"))
        loggingAgent.flush()
        assertTrue("the stand-in got: ${backend.received.map { it.path }}",
            waitFor { clPayloads().any { "level_started" in it && "TelemetryEvent" in it } })
        // Signed in, the events go on (for the player's profile).
        signIn()
        games.telemetryApi.logEvent("level_won", mapOf("level" to "7"))
        loggingAgent.flush()
        assertTrue(waitFor { clPayloads().any { "level_won" in it } })
    }
}
