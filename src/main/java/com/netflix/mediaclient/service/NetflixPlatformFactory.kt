package com.netflix.mediaclient.service

import com.netflix.games.cl.DefaultClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.net.HttpClientProvider
import com.netflix.mediaclient.service.config.ConfigAgent2
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent2
import com.netflix.mediaclient.service.deviceauth.ServiceUrlResolver
import com.netflix.mediaclient.service.deviceauth.crypto.CryptoErrorHandler
import com.netflix.mediaclient.service.logging.LoggerInitializer
import com.netflix.mediaclient.service.logging.LoggingAgent2
import com.netflix.mediaclient.service.msl.MslAppbootAgent
import com.netflix.mediaclient.service.network.GraphQLAgent
import com.netflix.mediaclient.service.network.NetworkConfig
import com.netflix.mediaclient.service.nrts.impl.NrtsAgentImpl
import com.netflix.mediaclient.service.nrts.impl.PollingConfig
import com.netflix.mediaclient.service.user.UserAgentHolder
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.service.websocket.WebSocketAgentImpl
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.impl.GraphQLRepositoryImpl
import com.netflix.nfgsdk.internal.graphql.impl.client.GraphQLClientConfig
import com.netflix.nfgsdk.internal.graphql.impl.client.NetflixApolloClient
import com.netflix.nfgsdk.internal.session.Session2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object NetflixPlatformFactory {
    @JvmStatic
    fun createGraphQLRepository(serviceUrlResolver: ServiceUrlResolver, networkConfig: NetworkConfig): GraphQLRepository {
        val clientConfig = GraphQLClientConfig(serviceUrlResolver.getServiceUrl().toString(), networkConfig)
        return GraphQLRepositoryImpl(NetflixApolloClient(clientConfig))
    }

    /** includes NRTS + Games Social */
    @Synchronized
    fun createNetflixPlatform(clientContext: PlatformClientContext): NetflixPlatformImpl {

        Log.debug(StringDecryptor.TCS(""), StringDecryptor.TCS(""))
        val manifest = mutableListOf<AgentBase>()

        // ✅ 1) logging first
        val logger = LoggerInitializer.initLogger(clientContext.applicationContext)
        manifest += LoggingAgent2(clientContext, logger!!, loggingPolicies)

        // ✅ 2) Network/GraphQL
        val httpClientProvider = HttpClientProvider(clientContext.applicationContext)
        manifest += GraphQLAgent(
            clientContext,
            networkInterceptors,
            ::createGraphQLRepository,
            httpClientProvider
        )

        // ✅ 3) Crypto/Auth
        val cryptoErrorHandler = CryptoErrorHandler(
            clientContext.applicationContext,
            DefaultClLogger()
        )

        manifest += DeviceAuthAgent2(clientContext, deviceAuthHandlers, cryptoErrorHandler, Dispatchers.IO)
        manifest += MslAppbootAgent(clientContext, cryptoErrorHandler, mslHandlers)

        // ✅ 4) User + session
        manifest += UserAgentImpl(clientContext, userHandlers)
        manifest += Session2(clientContext, sessionHandlers)
        manifest += UserAgentHolder(clientContext, userSettingsHandlers)

        manifest += GamesSocialAgent(clientContext, mediaHandlers)

        // ✅ 5) remote config next
        manifest += ConfigAgent2(clientContext, configHandlers, Dispatchers.IO, Dispatchers.IO)

        // ✅ 6) platform agent (synthetic allocator)
         manifest += PlatformAgent(clientContext, agentHandlers)

        // ✅ 7) websocket
        manifest += WebSocketAgentImpl(clientContext, websocketHandlers)

        // ✅ NRTS
        manifest += NrtsAgentImpl(
            platform = clientContext,
            dependencies = nrtsHandlers,
            config = PollingConfig(),
            scope = Dispatchers.IO + SupervisorJob()
        )

        return NetflixPlatformImpl(clientContext, manifest.toList(), emptyList())
    }

    @JvmField
    val loggingPolicies: List<String> = listOf()

    @JvmField
    val networkInterceptors: List<String> = listOf()

    @JvmField
    val deviceAuthHandlers = listOf(StringDecryptor.TCS(""))
    @JvmField
    val mslHandlers = listOf(StringDecryptor.TCS("")) // MSL Agent
    @JvmField
    val userHandlers = listOf(StringDecryptor.TCS("")) // User Agent IMPL
    @JvmField
    val sessionHandlers = listOf(StringDecryptor.TCS("")) // Session Agent
    @JvmField
    val userSettingsHandlers = listOf(StringDecryptor.TCS("")) // User Agent Holder
    @JvmField
    val configHandlers = listOf(StringDecryptor.TCS("")) // Remote Config
    @JvmField
    val agentHandlers = listOf(StringDecryptor.TCS("")) // Platform Agent
    @JvmField
    val mediaHandlers = listOf(StringDecryptor.TCS("")) // Games Social Agent
    @JvmField
    val websocketHandlers = listOf(StringDecryptor.TCS("")) // Websocket Agent Impl
    @JvmField
    val nrtsHandlers = listOf(StringDecryptor.TCS("")) // NRTS Agent Impl
}
