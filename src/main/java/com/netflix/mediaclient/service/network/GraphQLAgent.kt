/*
 * Routes the app's outgoing data requests to a Volley request queue and provides the GraphQL
 * repository. initialize() may throttle network speed, builds the repository from the service URL
 * resolver with this agent as its config, registers a ready listener on the MSL agent, and then
 * starts the queue. enqueueRequest() accepts two kinds of request. MSL requests wait in
 * pendingRequests until the MSL agent is ready, then get its client, credentials and helpers.
 * HTTPS requests get a retry policy, agent references and the resolved service host. Until
 * initialize() runs, getGraphQLRepository() throws and any enqueue that reaches the queue fails.
 */
package com.netflix.mediaclient.service.network

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.netflix.android.volley.DefaultRetryPolicy
import com.netflix.android.volley.ExecutorDelivery
import com.netflix.android.volley.RequestQueue
import com.netflix.android.volley.toolbox.BasicNetwork
import com.netflix.android.volley.toolbox.ControlledInputStream
import com.netflix.android.volley.toolbox.NoCache
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.net.HttpClientProvider
import com.netflix.mediaclient.net.LoggingDispatcherFactory
import com.netflix.mediaclient.net.debug.DebugSpeedProfiles
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentBase
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.deviceauth.ServiceUrlResolver
import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.msl.MslAppbootAgent
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest
import com.netflix.mediaclient.service.msl.volley.MslHurlStack
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.volley.HttpsVolleyRequest
import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import com.netflix.mediaclient.util.DeviceUtil
import com.netflix.mediaclient.util.PrefsUtils
import com.netflix.mediaclient.util.StringUtils2
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import java.util.Collections
import kotlinx.coroutines.Dispatchers

/**
 * The agent runs on Dispatchers.Default. It serves both as the NetworkAgent that the MSL branch
 * fetches back from the registry and as the NetworkConfig passed to repositoryFactory.
 */
class GraphQLAgent(context: PlatformClientContext,
                   agentDeps: List<*>,
                   private val repositoryFactory: (ServiceUrlResolver, NetworkConfig) -> GraphQLRepository,
                   @JvmField val networkConfig: HttpClientProvider) : AgentBase(context, agentDeps, Dispatchers.Default), NetworkAgent, NetworkConfig {

    private val mRequestNameResolver = RequestNameResolver.Companion

    private var repository: GraphQLRepository? = null

    // Initialized in initialize()
    private var requestQueue: RequestQueue? = null

    /**
     * Initial timeout in milliseconds for the HTTPS retry policy. At 10000 it is above zero, so
     * the policy uses it as it is.
     */
    private val timeoutMs = 10000

    @JvmField val deviceAuth: ServiceUrlResolver

    /**
     * Holds MSL requests that arrived while the MSL agent was not ready. ReadyAgentListener
     * enqueues each one again when the agent becomes ready and clears the list if the agent fails.
     */
    val pendingRequests: MutableList<MSLVolleyRequest<*>> = Collections.synchronizedList(ArrayList<MSLVolleyRequest<*>>())

    private val agentName = StringDecryptor.AwX("")

    private val mReadyListener: ReadyAgentListener

    init {
        deviceAuth = ServiceUrlResolver(context)
        // The listener keeps a reference to this agent so it can replay or drop pendingRequests.
        // It is registered on the MSL agent in initialize().
        mReadyListener = ReadyAgentListener(this)
    }

    override fun initialize() {
        Log.debug(StringDecryptor.AwX(""), StringDecryptor.AwX(""))
        // Network throttling is turned on only when the device tablet flag is false and the build
        // fingerprint differs from a fixed value.
        if (!DeviceUtil.tabletFlag && !TextUtils.equals(StringDecryptor.AwX(""), Build.FINGERPRINT)) {
            Log.debug(StringDecryptor.AwX(""), StringDecryptor.AwX(""))
            BasicNetwork.setControlNetworkSpeed(true)
            // The stored profile index defaults to 0. It is mapped to a DebugSpeedProfiles entry,
            // and that entry's value is mapped again to get the bits-per-second limit handed to
            // ControlledInputStream.
            val speedIndex = PrefsUtils.getInt2(baseContext,
                    StringDecryptor.AwX(""), 0)
            val bps = DebugSpeedProfiles.fromValue(DebugSpeedProfiles.fromValue(speedIndex).value).bitsPerSecond
            Log.debug(StringDecryptor.AwX(""), StringDecryptor.AwX("") + bps)
            ControlledInputStream.setNetworkSpeedInBitsPerSecond(bps)
        }

        // The repository receives this agent as its NetworkConfig. Until this line runs,
        // getGraphQLRepository() throws.
        repository = repositoryFactory(deviceAuth, this)

        // The MSL-wrapped requests wait for the MSL agent; the GraphQL client does not go through
        // MSL, so the agent also starts where the platform has no MSL agent (no Widevine).
        (agentRegistry.getAgent(MslAgent::class.java) as AgentBase?)?.registerReadyListener(mReadyListener)

        Log.debug(StringDecryptor.AwX(""), StringDecryptor.AwX(""))
        val cache = NoCache()
        val hurlStack = MslHurlStack(baseContext, networkConfig)
        // Responses are never cached (NoCache) and go over BasicNetwork on the MSL HURL stack,
        // with 4 as the thread count. Delivery goes through a Handler on the main looper, so
        // callbacks run on the main thread.
        val queue = RequestQueue(
                cache,
                BasicNetwork(hurlStack),
                4,
                ExecutorDelivery(Handler(Looper.getMainLooper())),
                StringDecryptor.AwX(""),
                LoggingDispatcherFactory())
        // The queue is started before it is stored in requestQueue, so a request is only ever
        // added to a running queue. Before this point, requestQueue!! throws.
        queue.start()
        requestQueue = queue
        Log.debug(StringDecryptor.AwX(""), StringDecryptor.AwX(""))
        // Initialization is reported as OK whether or not an MSL agent was found to register the
        // listener.
        initCompleted(AppHolder.OK)
    }

    override fun getAgentName(): String {
        return agentName
    }

    override fun getGraphQLRepository(): GraphQLRepository {
        // Callers must wait for initialize(). A null repository means it has not run yet.
        return this.repository ?: throw IllegalStateException(StringDecryptor.AwX(""))
    }

    /**
     * The whole method locks this agent, so replays from ReadyAgentListener and direct calls run
     * one at a time.
     */
    @Synchronized
    /**
     * Enqueue given request.
     *
     * @param req Request to enqueue, MUST be of {@link MSLVolleyRequest} or
     * {@link HttpsVolleyRequest} class.
     *
     * @return true if request is accepted and processed, false if not completed.
     */
    override fun enqueueRequest(req: NetflixDataRequest?): Boolean {
        // A null request is rejected with false and never queued.
        if (req == null) {
            Log.warn(StringDecryptor.AwX(""), StringDecryptor.AwX(""))
            return false
        }
        if (req is MSLVolleyRequest<*>) {
            val mslReq = req
            val mslAgent = agentRegistry.getAgent(MslAgent::class.java)!!
            // While the MSL agent is not ready, the request is parked in pendingRequests and false
            // is returned. The listener calls this method again once the agent reports ready.
            if (!(mslAgent as AgentBase).isReady()) {
                Log.warn(StringDecryptor.AwX(""), StringDecryptor.AwX(""))
                pendingRequests.add(mslReq)
                return false
            }
            Log.debug(StringDecryptor.AwX(""), StringDecryptor.AwX("") + mRequestNameResolver.describeRequest(mslReq) + StringDecryptor.AwX(""))
            var userId: String? = null
            try {
                // The user an MSL request names in its headers (GraphQL requests made for a user).
                userId = mslReq.headers[StringDecryptor.AwX("")]
            } catch (e: Exception) {
                // No readable header; continue without a user id
            }

            // A request that names a user for whom the MSL agent holds no user ID token is refused
            // with false. Unlike the not-ready case, it is not kept for later.
            if (!userId.isNullOrEmpty() && !(mslAgent as MslAppbootAgent).hasUserIdToken(userId)) {
                return false
            }
            val dataAgent = mslAgent as MslAppbootAgent
            // run is inline, so each return false inside it leaves enqueueRequest itself.
            run {
                try {
                    val mslClient = dataAgent.mslClient
                    mslReq.setMslClient(mslClient)
                } catch (e: Throwable) {
                    val errorMsg = StringDecryptor.AwX("")
                    Log.errorWithThrowableFormat(StringDecryptor.AwX(""), e, errorMsg)
                    return false
                }

                // Reads the lazily created device auth agent
                dataAgent.deviceAuthAgent
                val networkService = dataAgent.agentRegistry.getAgent(NetworkAgent::class.java)!!
                mslReq.networkService = networkService
                // The request is wired in a set order: network service, then prepareRequest, then
                // logger, user agent, error handler and context, and only then buildHeaders. The
                // headers are read again below, after they are built.
                mslReq.prepareRequest()
                mslReq.eventLogger = dataAgent.loggingAgent
                mslReq.userAgent = dataAgent.userAgent
                mslReq.mslErrorHandler = dataAgent
                mslReq.context = dataAgent.baseContext
                mslReq.buildHeaders()
                mslReq.handler = dataAgent.mainHandler
                val timeout = (dataAgent.agentRegistry.getAgent(NetworkAgent::class.java)!! as GraphQLAgent).timeoutMs
                val logPrefix = StringDecryptor.AwX("")

                try {
                    run {
                        val headers = mslReq.headers
                        userId = headers[StringDecryptor.AwX("")]
                        Log.debug(StringDecryptor.AwX(""), logPrefix + userId)

                        // For a non-blank user id, the request takes that user's credential
                        // registry instead of the default one.
                        if (!StringUtils2.isBlank(userId)) {
                            val userAgent = dataAgent.userAgent
                            val userCredRegistry = userAgent.getMSLUserCredentialRegistry(userId)
                            mslReq.credentialRegistry = userCredRegistry
                            // The header holds at most the first five characters of the id. For
                            // example, "abcdefgh" becomes "abcde" and "abc" stays "abc".
                            headers!!.put(StringDecryptor.AwX(""), userId!!.substring(0, Math.min(userId!!.length, 5)))
                        }
                    }
                } catch (e: Exception) {
                    // A failure here is only logged. The request then falls through to the default
                    // credential registry below.
                    Log.error(StringDecryptor.AwX(""), StringDecryptor.AwX(""))
                }

                // With no user-specific registry, the request falls back to the registry the user
                // agent returns without a user id.
                if (mslReq.credentialRegistry == null) {
                    val userAgent = dataAgent.userAgent
                    val userCredRegistry = userAgent.getMSLUserCredentialRegistry()
                    mslReq.credentialRegistry = userCredRegistry
                } else {
                    Log.debug(StringDecryptor.AwX(""), StringDecryptor.AwX("") + dataAgent.getAgentName() + StringDecryptor.AwX("") + mslReq.credentialRegistry.toString())
                }

            }
            // Only fully wired MSL requests reach the queue.
            requestQueue!!.add(mslReq)
        } else if (req is HttpsVolleyRequest<*>) {
            val httpsReq = req as HttpsVolleyRequest<*>

            Log.debug(StringDecryptor.AwX(""), StringDecryptor.AwX("") + mRequestNameResolver.describeRequest(req) + StringDecryptor.AwX(""))
            val deviceAuth = agentRegistry.getAgent(DeviceAuthAgent::class.java)
            val loggingAgent = agentRegistry.getAgent(LoggingAgent::class.java)
            val userAgent = agentRegistry.getAgent(UserAgent::class.java)
            val connectTimeout: Int
            Log.debug(StringDecryptor.AwX(""), StringDecryptor.AwX("") + timeoutMs + StringDecryptor.AwX(""))
            // With timeoutMs at 10000, connectTimeout is 10000.
            connectTimeout = if (timeoutMs > 0) timeoutMs else 2500

            // Uses connectTimeout as the initial timeout, allows up to 2 retries and sets a
            // backoff multiplier of 1.0.
            val retryPolicy = DefaultRetryPolicy(connectTimeout, 2, 1.0f)
            httpsReq.setRetryPolicy(retryPolicy)
            httpsReq.deviceAuthAgent = deviceAuth
            httpsReq.loggingAgent = loggingAgent
            httpsReq.userAgent = userAgent
            // The request goes to the service host the resolver gives (its override setting first).
            httpsReq.changeHostUrl(this.deviceAuth.getServiceUrl().toString())
            requestQueue!!.add(httpsReq)
        } else {
            // Only MSL and HTTPS requests are accepted. Any other type throws, and the message
            // includes its simple class name.
            throw IllegalStateException(StringDecryptor.AwX("") + req.javaClass.simpleName)
        }
        // True only means the request was handed to the queue, not that it succeeded.
        return true
    }

}
