package com.netflix.mediaclient.service

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.net.HttpClientProvider
import com.netflix.games.cl.DefaultClLogger
import com.netflix.mediaclient.service.config.ConfigAgent2
import com.netflix.mediaclient.service.logging.LoggerInitializer
import com.netflix.mediaclient.service.logging.LoggingAgent2
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent2
import com.netflix.mediaclient.service.deviceauth.crypto.CryptoErrorHandler
import com.netflix.mediaclient.service.msl.MslAppbootAgent
import com.netflix.mediaclient.service.network.GraphQLAgent
import com.netflix.mediaclient.service.user.UserAgentHolder
import com.netflix.mediaclient.service.user.UserAgentImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import com.netflix.mediaclient.service.nrts.impl.NrtsAgentImpl
import com.netflix.mediaclient.service.nrts.impl.PollingConfig
import com.netflix.mediaclient.service.websocket.WebSocketAgentImpl
import com.netflix.mediaclient.service.deviceauth.ServiceUrlResolver
import com.netflix.mediaclient.service.network.NetworkConfig
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.impl.GraphQLRepositoryImpl
import com.netflix.nfgsdk.internal.graphql.impl.client.GraphQLClientConfig
import com.netflix.nfgsdk.internal.graphql.impl.client.NetflixApolloClient
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.session.Session2

object NetflixPlatformFactory {
    @JvmStatic
    fun createGraphQLRepository(serviceUrlResolver: ServiceUrlResolver, networkConfig: NetworkConfig): GraphQLRepository {
        val clientConfig = GraphQLClientConfig(serviceUrlResolver.getServiceUrl().toString(), networkConfig)
        return GraphQLRepositoryImpl(NetflixApolloClient(clientConfig))
    }

    /**
     * includes NRTS + Games Social. The agents' dependency lists are hidden names (blank ones are
     * dropped by AgentBase), so each agent starts once the platform starts.
     */
    @Synchronized
    fun createNetflixPlatform(clientContext: PlatformClientContext): NetflixPlatformImpl {

        Log.debug(StringDecryptor.TCS(""), StringDecryptor.TCS(""))
        val manifest = mutableListOf<AgentBase>()

        // 1) logging first: the CL logger starts now (events wait for its sender); the agent sends them once the network and device agents are ready.
        val logger = LoggerInitializer.init(clientContext.applicationContext)
        manifest += LoggingAgent2(clientContext, logger!!, loggingPolicies)

        // 2) Network/GraphQL: the repository every agent sends its GraphQL operations through.
        val httpClientProvider = HttpClientProvider(clientContext.applicationContext)
        manifest += GraphQLAgent(clientContext, networkInterceptors, ::createGraphQLRepository, httpClientProvider)

        // 3) Crypto/Auth: the device's ESN and Widevine session (provisioned against the backend
        // when the device is not yet), then MSL appboot once both the device and the network are up.
        val cryptoErrorHandler = CryptoErrorHandler(clientContext.applicationContext, DefaultClLogger())
        manifest += DeviceAuthAgent2(clientContext, deviceAuthHandlers, cryptoErrorHandler, Dispatchers.IO)
        // Appboot carries the Widevine key exchange that gives the MSL keys (AppbootMslClient).
        manifest += MslAppbootAgent(clientContext, cryptoErrorHandler, mslHandlers)

        // 4) User + session. UserAgentImpl restores the user kept from the last run (user/init) and
        // reads MSL, device auth and logging from the registry when they are in this list;
        // UserAgentHolder is the user agent as the SDK's screens use it (GameUserManager).
        manifest += UserAgentImpl(clientContext, userHandlers)
        manifest += Session2(clientContext, sessionHandlers)
        manifest += UserAgentHolder(clientContext, userSettingsHandlers)

        // Games + social UI agents (achievements, discovery, player identity, social, notifications).
        manifest += GamesSocialAgent(clientContext, mediaHandlers)

        // 5) remote config next (fetched at start, again on sign-in and sign-out).
        manifest += ConfigAgent2(clientContext, configHandlers, Dispatchers.IO, Dispatchers.IO)

        // 6) platform agent: allocates the install to the synthetic tests, through the network agent.
        manifest += PlatformAgent(clientContext, agentHandlers)

        // 7) websocket: the game socket, on a token GraphQlFetcher fetches and the MSL keys of appboot
        // (after DeviceAuthAgent2 and MslAppbootAgent: websocketHandlers); it connects while a profile is active.
        manifest += WebSocketAgentImpl(clientContext, websocketHandlers)

        // 8) NRTS: the push socket on the service URL; the social UI subscribes its topics on it.
        manifest += NrtsAgentImpl(platform = clientContext, dependencies = nrtsHandlers,
            config = PollingConfig(), scope = Dispatchers.IO + SupervisorJob())

        return NetflixPlatformImpl(clientContext, manifest.toList(), emptyList())
    }

    @JvmField
    val loggingPolicies: MutableList<Class<out Agent?>> = mutableListOf(GraphQLAgent::class.java, DeviceAuthAgent2::class.java) // Logging Agent: sends through the network agent, with the device's ESN

    @JvmField
    val networkInterceptors: List<String> = listOf()

    @JvmField
    val deviceAuthHandlers = listOf(StringDecryptor.TCS(""))
    @JvmField
    val mslHandlers = listOf(StringDecryptor.TCS(""), DeviceAuthAgent2::class.java, GraphQLAgent::class.java) // MSL Agent: after the device and the network
    @JvmField
    val userHandlers = listOf(StringDecryptor.TCS(""), DeviceAuthAgent2::class.java, MslAppbootAgent::class.java) // User Agent IMPL: after the device (its ESN keys the encrypted preferences)
    @JvmField
    val sessionHandlers = listOf(StringDecryptor.TCS("")) // Session Agent
    @JvmField
    val userSettingsHandlers = listOf(StringDecryptor.TCS("")) // User Agent Holder
    @JvmField
    val configHandlers = listOf(StringDecryptor.TCS(""), GraphQLAgent::class.java) // Remote Config: sends through the network agent
    @JvmField
    val agentHandlers = listOf(StringDecryptor.TCS(""), GraphQLAgent::class.java) // Platform Agent: sends through the network agent
    @JvmField
    val mediaHandlers = listOf(StringDecryptor.TCS(""), GraphQLAgent::class.java, ConfigAgent2::class.java) // Games Social Agent: its feature agents read the GraphQL repository, its enabled state the config
    @JvmField
    val websocketHandlers = listOf(StringDecryptor.TCS(""), DeviceAuthAgent2::class.java, MslAppbootAgent::class.java) // Websocket Agent Impl: on the ESN and the MSL keys
    @JvmField
    val nrtsHandlers = listOf(StringDecryptor.TCS("")) // NRTS Agent Impl
}
