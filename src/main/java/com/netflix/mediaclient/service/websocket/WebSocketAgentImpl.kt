/*
 * Builds the game websocket client when the agent initializes and arranges for it to start later.
 * doInit finds the device-auth, user and MSL agents in the registry by type. It wires them, with
 * the main handler, the shared listeners and an IO coroutine context, into a GameWebSocketClient.
 * It then registers a UserAgentListener that starts the client once the user agent is ready, and
 * reports the app status.
 */
package com.netflix.mediaclient.service.websocket

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.service.AgentBase
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent2
import com.netflix.mediaclient.service.deviceauth.ServiceUrlResolver
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.MainHandler
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers

class WebSocketAgentImpl(context: PlatformClientContext, dependencies: List<*>) :
    AgentBase(context, dependencies, Dispatchers.IO) {

    @JvmField
    var webSocketClient: GameWebSocketClient? = null

    /** The handlers the game websocket hands its messages to. */
    @JvmField
    val listeners = CompositeListener()

    /**
     * Each as cast throws if the registry returns an agent of another type or none, so doInit
     * fails before the client is assigned; the service URL is passed as a lambda, so it is
     * resolved whenever the client calls it, not here.
     */
    override fun doInit() {
        Log.debug(StringDecoder.decode(""), StringDecoder.decode(""))
        // The agents' names are hidden strings: the agents this one needs are found by their type.
        webSocketClient = GameWebSocketClient(
            baseContext,
            MainHandler.handler,
            (agentRegistry.getAgent(DeviceAuthAgent::class.java) as DeviceAuthAgent2).esnProvider.esn,
            agentRegistry.getAgent(UserAgent::class.java) as UserAgent,
            agentRegistry.getAgent(MslAgent::class.java) as MslAgent,
            agentRegistry.activityTracker,
            listeners,
            Dispatchers.IO + CoroutineName(StringDecoder.decode("")),
            { ServiceUrlResolver(platformContext).getServiceUrl().toString() }
        )
        // If the platform is null, no listener is registered, so this path never starts the
        // client.
        NetflixPlatformProvider.getNetflixPlatform()?.addInitializationListener(UserAgentListener(this))
        val status = AppHolder.status
        // Reports AppHolder's current status as this agent's result without waiting for the client
        // to start.
        reportStatus(status)
    }
}
