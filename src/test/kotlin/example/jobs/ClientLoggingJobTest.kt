package example.jobs

import android.os.Handler
import android.os.Looper
import com.android.volley.toolbox.StringRequest
import com.netflix.android.volley.ExecutorDelivery
import com.netflix.android.volley.Network
import com.netflix.android.volley.NetworkResponse
import com.netflix.android.volley.RequestQueue
import com.netflix.android.volley.toolbox.NoCache
import com.netflix.mediaclient.net.WrappedVolleyIOException
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.logging.LoggingAgent2
import com.netflix.mediaclient.service.msl.bootedMslClient
import com.netflix.mediaclient.service.user.UserAgentImpl
import example.ExampleGameApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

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
        // Signed out off the main thread (as the access check's shared sign-out is), the logger takes
        // its contexts afresh: the events go on with the device's ESN.
        val esn = platform.agentRegistry.getAgent(DeviceAuthAgent::class.java)!!.esn!!
        runBlocking(Dispatchers.IO) { platform.agentRegistry.getAgent(UserAgentImpl::class.java)!!.logoutUser() }
        assertTrue(waitFor { clPayloads().any { "SignedOut" in it } })
        games.telemetryApi.logEvent("level_quit", mapOf("level" to "7"))
        loggingAgent.flush()
        assertTrue(waitFor { clPayloads().any { "level_quit" in it } })
        assertTrue(clPayloads().first { "level_quit" in it }, "\"esn\":\"$esn\"" in clPayloads().first { "level_quit" in it })
    }

    /** J26 resend: an event the backend failed to take stays in the SDK's event cache and goes out at the next start's flush. */
    @Test
    fun aFailedEventIsSentAtTheNextStart() {
        val refused = AtomicInteger()
        val down = AtomicBoolean(true)
        withSdkFromStart {
            backend.handle({ down.get() && "level_lost" in it.body && refused.incrementAndGet() > 0 }, { throw IllegalStateException("client logging is down") })
            val loggingAgent = platform.agentRegistry.getAgent(LoggingAgent2::class.java)!!
            assertTrue(waitFor { loggingAgent.isReady })
            games.telemetryApi.logEvent("level_lost", mapOf("level" to "3"))
            loggingAgent.flush()
            assertTrue("the stand-in refused it", waitFor { refused.get() > 0 })
        }
        down.set(false)
        withSdkFromStart {
            val loggingAgent = platform.agentRegistry.getAgent(LoggingAgent2::class.java)!!
            assertTrue(waitFor { loggingAgent.isReady })
            assertTrue(clPayloads().none { "level_lost" in it })
            // The start's check of the event cache (the agent schedules it 30 s after its start), run now; while this
            // start's own events are still on their way the check flushes the cache 15 s later
            LoggingAgent2.runSessionCheck(loggingAgent)
            assertTrue("the stand-in got: ${clPayloads()}", waitFor(45_000) { clPayloads().any { "level_lost" in it } })
        }
    }

    /** J26: the backend's refusal of a CL post comes back with its answer (status, body, headers) as the MSL client's exchange reads it. */
    @Test
    fun aRefusalCarriesTheBackendsAnswer() = withSdkFromStart {
        backend.handle({ "level_lost" in it.body }, { throw IllegalStateException("client logging is down") })
        val refusal = assertThrows(WrappedVolleyIOException::class.java) {
            bootedMslClient().logCLv2Request("level_lost".toByteArray(), HashMap(), null, null, ArrayList())
        }
        val answer = refusal.volleyError.networkResponse
        assertEquals(500, answer.statusCode)
        assertTrue("client logging is down" in String(answer.data))
        assertEquals("application/json", answer.headers?.get("Content-Type"))
        // The SDK's request queue cancels by tag a request its dispatcher has taken: the answer is not delivered.
        val taken = CountDownLatch(1)
        val answered = CountDownLatch(1)
        val delivered = AtomicBoolean()
        val queue = RequestQueue(NoCache(), Network { taken.countDown(); answered.await(); NetworkResponse(ByteArray(0)) },
            1, ExecutorDelivery(Handler(Looper.getMainLooper())), "cl", null)
        queue.start()
        queue.add(StringRequest(backend.url, { delivered.set(true) }, null).apply { setTag("cl") })
        taken.await(); queue.cancelAll("cl"); answered.countDown()
        assertFalse(waitFor(1_000) { delivered.get() })
        queue.stop()
    }
}
