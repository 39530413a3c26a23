package com.netflix.mediaclient.service

import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds the one platform of the process and lets callers wait for its agents.
 */
object NetflixPlatformProvider {
    @get:JvmName("currentNetflixPlatform")
    var netflixPlatform: NetflixPlatform? = null
        private set

    /** The current game play session id, set by the session agent; null before a session starts. */
    @get:JvmName("currentGamePlaySessionId")
    @set:JvmName("updateGamePlaySessionId")
    var gamePlaySessionId: String? = null

    @JvmStatic
    fun getNetflixPlatform(): NetflixPlatform? = netflixPlatform

    /**
     * Returns the platform of this process, building it with [NetflixPlatformFactory] and
     * starting its agents the first time.
     */
    @JvmStatic
    @Synchronized
    fun getOrCreateNetflixPlatform(clientContext: PlatformClientContext): NetflixPlatform {
        netflixPlatform?.let { return it }
        val platform = NetflixPlatformFactory.createNetflixPlatform(clientContext)
        netflixPlatform = platform
        platform.start()
        return platform
    }

    @JvmStatic
    fun getGamePlaySessionId(): String? = gamePlaySessionId

    /**
     * Waits until the platform has started, then returns its agent of that type; null when there
     * is no platform, it failed to start, or it has no such agent.
     */
    @JvmStatic
    suspend fun <T> waitForAgent(agentClass: Class<T>): T? {
        val platform = netflixPlatform as? NetflixPlatformImpl ?: return null
        val status = withContext(Dispatchers.Main) { platform.awaitStart() }
        return if (status.isSucceeded) platform.agentRegistry.getAgent(agentClass) else null
    }

    /** Tells the listener once the platform's agent of that type is ready, or that it failed. */
    @JvmStatic
    fun <T : Any> registerAgentReadyListener(agentClass: Class<T>, listener: AgentReadyListener<T>) {
        val platform = netflixPlatform
        if (platform == null) {
            listener.onFailed()
            return
        }
        platform.addInitializationListener(object : AgentCallback {
            override fun onInitialized(userAgent: com.netflix.mediaclient.service.user.UserAgent) {
                val agent = platform.agentRegistry.getAgent(agentClass)
                if (agent != null) listener.onReady(agent) else listener.onFailed()
            }

            override fun onInitializationFailed(status: com.netflix.mediaclient.android.app.Status) {
                listener.onFailed()
            }
        })
    }
}
