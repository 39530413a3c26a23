package com.netflix.mediaclient.service.websocket

import android.os.Looper
import backend.currentProfile
import com.netflix.mediaclient.service.msl.bootedMslClient
import com.netflix.mediaclient.service.nrts.api.NrtsEvent
import com.netflix.mediaclient.service.nrts.api.NrtsSubscriptionRequest
import com.netflix.mediaclient.service.nrts.api.NrtsTopicEvent
import com.netflix.mediaclient.service.nrts.impl.JsonSignature
import com.netflix.mediaclient.service.nrts.impl.NrtsAgentImpl
import example.ExampleGameActivity
import example.ExampleGameApplication
import example.jobs.withSdkFromStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * J38 from the SDK's start: once the stand-in's account signs in and its profile is selected
 * through the SDK's user agent, the game websocket connects (a token fetched over GraphQL, its
 * nonce signed with the MSL keys of appboot, the registration acknowledged by the backend
 * stand-in), an NRTS event the stand-in pushes on a topic reaches the subscriber of that topic, and
 * when the stand-in drops its sockets, closes them, or stops answering, the game socket connects again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGameApplication::class)
class GameSocketJobTest {

    @Test
    fun theGameWebsocketConnectsAndNrtsEventsReachTheirSubscriber() = withSdkFromStart {
        val registry = platform.agentRegistry
        // The game is in the foreground when its player signs in and picks the profile.
        Robolectric.buildActivity(ExampleGameActivity::class.java).setup()
        bootedMslClient()
        signIn()
        val client = registry.getAgent(WebSocketAgentImpl::class.java)!!.webSocketClient!!
        assertTrue("connected: ${client.connectionState.status}", waitFor { client.connectionState.status == ConnectionStatus.CONNECTED })
        assertEquals(backend.currentProfile()!!.guid, backend.records("websocketRegistrations").values.single())

        // NRTS: a subscriber of a topic gets what the backend pushes on it.
        val nrts = registry.getAgent(NrtsAgentImpl::class.java)!!
        val received = CopyOnWriteArrayList<NrtsEvent>()
        val scope = CoroutineScope(Dispatchers.IO)
        val topic = "friends-test-topic"
        // Collecting starts at once, in this thread: the subscription's events flow keeps no past events.
        scope.launch(start = CoroutineStart.UNDISPATCHED) { nrts.subscribe(NrtsSubscriptionRequest(topic, JsonSignature(JSONObject()))).collect { received.add(it) } }
        assertTrue(waitFor { topic in backend.subscribedTopics })
        backend.push(topic, JSONObject().put("msgId", "m1").put("payload", JSONObject().put("friend", "p2")))
        assertTrue(waitFor { received.isNotEmpty() })
        val event = received.first() as NrtsTopicEvent
        assertEquals("m1", event.messageId)
        assertEquals("p2", event.payload.data.getString("friend"))
        scope.cancel()

        // Reconnect: the backend drops its sockets; the game socket connects and registers again.
        backend.dropSockets()
        assertTrue(waitFor { backend.records("websocketRegistrations").size == 2 && client.connectionState.status == ConnectionStatus.CONNECTED })
        // And after the backend closes them with a close frame (going away).
        backend.closeSockets()
        assertTrue(waitFor { backend.records("websocketRegistrations").size == 3 && client.connectionState.status == ConnectionStatus.CONNECTED })
        // And when the backend stops answering: the ping times out, and the socket let go fails later.
        backend.silenceSockets()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6))
        backend.dropSockets()
        assertTrue(waitFor { backend.records("websocketRegistrations").size == 4 && client.connectionState.status == ConnectionStatus.CONNECTED })
    }
}
