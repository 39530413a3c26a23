package com.netflix.mediaclient.service.websocket

import androidx.test.core.app.ApplicationProvider
import backend.Account
import backend.BackendStandIn
import backend.accounts
import backend.currentProfile
import backend.registerAll
import backend.signIn
import com.netflix.games.cl.DefaultClLogger
import com.netflix.mediaclient.net.HttpClientProvider
import com.netflix.mediaclient.service.NetflixPlatformFactory
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent2
import com.netflix.mediaclient.service.deviceauth.crypto.CryptoErrorHandler
import com.netflix.mediaclient.service.msl.MslAppbootAgent
import com.netflix.mediaclient.service.network.GraphQLAgent
import com.netflix.mediaclient.service.nrts.api.NrtsEvent
import com.netflix.mediaclient.service.nrts.api.NrtsSubscriptionRequest
import com.netflix.mediaclient.service.nrts.api.NrtsTopicEvent
import com.netflix.mediaclient.service.nrts.impl.JsonSignature
import com.netflix.mediaclient.service.nrts.impl.NrtsAgentImpl
import com.netflix.mediaclient.service.nrts.impl.PollingConfig
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.SignedInPlatform
import example.ExampleGameApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.plus
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.CopyOnWriteArrayList

/**
 * J38: the game websocket connects (a token fetched over GraphQL, its nonce signed with the MSL
 * keys of appboot, the registration acknowledged by the backend stand-in), an NRTS event the
 * stand-in pushes on a topic reaches the subscriber of that topic, and when the stand-in drops its
 * sockets the game socket connects again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGameApplication::class)
class GameSocketJobTest {

    @Test
    fun theGameWebsocketConnectsAndNrtsEventsReachTheirSubscriber() {
        // The factory's network, device, MSL, websocket and NRTS agents with its handler lists; a
        // signed-in user agent with its profile active (the socket connects only then) stands in
        // for UserAgentImpl after a sign-in.
        ShadowLog.stream = System.out
        val backend = BackendStandIn().apply { registerAll() }
        backend.signIn(backend.accounts.values.first() as Account)
        val ctx = ApplicationProvider.getApplicationContext<android.content.Context>()
        ctx.getSharedPreferences("", 0).edit().putString("", backend.url + "/").commit()
        val context = GameAppContext(ctx, JsonUtils.gson).also { GameAppContext.instance = it }
        val errors = CryptoErrorHandler(ctx, DefaultClLogger())
        val socketAgent = WebSocketAgentImpl(context, NetflixPlatformFactory.websocketHandlers)
        val agents = listOf(
            GraphQLAgent(context, NetflixPlatformFactory.networkInterceptors, NetflixPlatformFactory::createGraphQLRepository, HttpClientProvider(ctx)),
            DeviceAuthAgent2(context, NetflixPlatformFactory.deviceAuthHandlers, errors, Dispatchers.IO),
            MslAppbootAgent(context, errors, NetflixPlatformFactory.mslHandlers),
            socketAgent,
            NrtsAgentImpl(platform = context, dependencies = NetflixPlatformFactory.nrtsHandlers,
                config = PollingConfig(), scope = Dispatchers.IO + SupervisorJob()))
        val platform = NetflixPlatformImpl(context, agents, listOf(SignedInPlatform.SignedInUser(context, backend.currentProfile()!!.guid)))
        platform.start()
        SignedInPlatform.await { platform.isReady }

        val client = socketAgent.webSocketClient!!
        SignedInPlatform.await { runCatching { (agents[2] as MslAppbootAgent).mslClient.getMasterTokenEncoded() }.isSuccess }
        client.connect("test", false)
        SignedInPlatform.await { client.connectionState.status == ConnectionStatus.CONNECTED }
        assertEquals(backend.currentProfile()!!.guid, backend.records("websocketRegistrations").values.single())

        // NRTS: a subscriber of a topic gets what the backend pushes on it.
        val nrts = agents[4] as NrtsAgentImpl
        val received = CopyOnWriteArrayList<NrtsEvent>()
        val scope = CoroutineScope(Dispatchers.IO)
        val topic = "friends-test-topic"
        scope.launch { nrts.subscribe(NrtsSubscriptionRequest(topic, JsonSignature(JSONObject()))).collect { received.add(it) } }
        SignedInPlatform.await { topic in backend.subscribedTopics }
        backend.push(topic, JSONObject().put("msgId", "m1").put("payload", JSONObject().put("friend", "p2")))
        SignedInPlatform.await { received.isNotEmpty() }
        val event = received.first() as NrtsTopicEvent
        assertEquals("m1", event.messageId)
        assertEquals("p2", event.payload.data.getString("friend"))
        scope.cancel()

        // Reconnect: the backend drops its sockets; the game socket connects and registers again.
        backend.dropSockets()
        SignedInPlatform.await { backend.records("websocketRegistrations").size == 2 && client.connectionState.status == ConnectionStatus.CONNECTED }
        backend.close()
    }
}
