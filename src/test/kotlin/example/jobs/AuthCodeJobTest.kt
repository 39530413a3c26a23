package example.jobs

import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.logging.LoggingAgent2
import com.netflix.nfgsdk.internal.session.Session2
import example.ExampleGameApplication
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J11: the signed-in player's game asks for a player authorization code; the backend vends one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGameApplication::class)
class AuthCodeJobTest {
    @Test
    fun signedInPlayerGetsAnAuthorizationCode() = withSdkFromStart {
        signIn()
        var answer: NetflixResult<String>? = null
        games.accessApi.getPlayerAuthorizationCode { answer = it }
        assertTrue("no answer", waitFor { answer != null })
        val code = answer!!.data
        assertTrue("answer: $answer", !code.isNullOrEmpty() && backend.records("authCodes").containsKey(code))
    }

    /** With no player signed in the backend vends no code: the game gets the error, and the backend a CL error of the game's play session. */
    @Test
    fun aRefusedRequestIsReportedInTheGamesPlaySession() = withSdkFromStart {
        val loggingAgent = platform.agentRegistry.getAgent(LoggingAgent2::class.java)!!
        assertTrue(waitFor { loggingAgent.isReady })
        var answer: NetflixResult<String>? = null
        games.accessApi.getPlayerAuthorizationCode { answer = it }
        assertTrue("no answer", waitFor { answer != null })
        assertEquals(-1, answer!!.error?.code)

        // Payloads that are not JSON, or that have no "events" array, add nothing rather than
        // failing the poll.
        fun authErrors() = clPayloads().flatMap { payload ->
            val events = runCatching { JSONObject(payload).getJSONArray("events") }.getOrNull() ?: return@flatMap emptyList()
            (0 until events.length()).map { events.getJSONObject(it) }.filter { it.optString("type") == "ErrorOccurred" && it.optString("errorType") == "auth" }
        }
        // Flushing on every poll sends whatever events are queued since the last attempt.
        assertTrue("the stand-in got: ${clPayloads()}", waitFor { loggingAgent.flush(); authErrors().isNotEmpty() })
        val session = platform.agentRegistry.getAgent(Session2::class.java)!!.sessionId
        // The error event must carry the play session that is current in the SDK.
        assertEquals(session, authErrors().first().optString("gameSessionId"))
    }
}
