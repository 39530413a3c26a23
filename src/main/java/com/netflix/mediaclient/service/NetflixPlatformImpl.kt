package com.netflix.mediaclient.service

import android.app.Application
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.ActivityTracker
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.config.ConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The platform built by NetflixPlatformFactory: the agents start in dependency order
 * ([AgentGraph], [AgentStatusListener]); when all are ready (or one fails) the waiting
 * listeners are told.
 */
class NetflixPlatformImpl(
    val clientContext: PlatformClientContext,
    agents: List<AgentBase>,
    extraAgents: List<AgentBase>
) : NetflixPlatform {
    @JvmField
    val startTime: Long = System.currentTimeMillis()

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmField
    val agentGraph = AgentGraph(agents, extraAgents)

    private val registry = AgentRegistry(agents + extraAgents, ActivityTracker(clientContext), clientContext.applicationContext)

    /** Refreshes the remote config (posted by [RefreshReceiver]). */
    @JvmField
    val refreshRunnable = Runnable { registry.getAgent(ConfigAgent::class.java)?.refreshConfig() }

    private val platformListeners = CopyOnWriteArrayList<PlatformListener>()
    private val initListeners = CopyOnWriteArrayList<AgentCallback>()

    /** Held while [result] is read and a listener added, and while [complete] sets it: no listener comes too late to be told. */
    private val resultLock = Any()

    @Volatile
    private var started = false

    @Volatile
    private var result: Status? = null

    init {
        PlatformContextHolder.platformClientContext = clientContext
        (clientContext.applicationContext as? Application)?.registerActivityLifecycleCallbacks(registry.activityTracker)
        // The config refresh by broadcast, on its hidden action.
        ContextCompat.registerReceiver(clientContext.applicationContext, RefreshReceiver(this), IntentFilter(StringDecryptor.decrypt("")), ContextCompat.RECEIVER_NOT_EXPORTED)
        for (agent in agents + extraAgents) {
            agent.attach(registry)
        }
    }

    override fun getAgentRegistry(): AgentRegistry = registry

    override fun getServiceLocator(): ServiceLocator = registry

    override fun isReady(): Boolean = result?.isSucceeded == true

    /** Starts every agent that waits for no other; the rest start as their dependencies get ready. */
    @Synchronized
    fun start() {
        if (started) return
        started = true
        Log.debug(TAG, "starting ${agentGraph.agentsByName.size} agents")
        val manager = AgentStatusListener(this)
        for (agent in agentGraph.agentsByName.values) {
            if ((agent as Agent).dependencies.isEmpty()) {
                (agent as AgentBase).initialize(manager)
            }
        }
    }

    override fun initialize(callback: AgentCallback) {
        addInitializationListener(callback)
        start()
    }

    override fun addInitializationListener(listener: AgentCallback) {
        val done = synchronized(resultLock) { result.also { if (it == null) initListeners.add(listener) } }
        if (done != null) notify(listener, done)
    }

    /** Waits until the platform is ready (OK) or has failed (the failing status). */
    suspend fun awaitStart(): Status {
        result?.let { return it }
        return suspendCancellableCoroutine { continuation ->
            val listener = ContinuationStatusListener(continuation, this)
            continuation.invokeOnCancellation(ErrorUnregisterHandler(this, listener))
            val done = synchronized(resultLock) { result.also { if (it == null) platformListeners.add(listener) } }
            done?.let { listener.onStatus(it) }
        }
    }

    override fun unregister(listener: PlatformListener) {
        platformListeners.remove(listener)
    }

    /**
     * Called by [AgentStatusListener]: with an agent when that agent failed, with null when all
     * agents are ready.
     */
    fun complete(status: Status, agent: Agent?) {
        val waiting = synchronized(resultLock) {
            if (result != null) return
            result = status
            initListeners.toList().also { initListeners.clear() }
        }
        Log.debug(TAG, "platform start done after ${System.currentTimeMillis() - startTime} ms: $status")
        for (listener in platformListeners) {
            val userAgent = registry.getAgent(UserAgent::class.java)
            if (agent == null && userAgent != null) listener.onUserAgent(userAgent) else listener.onStatus(status)
        }
        for (listener in waiting) {
            notify(listener, status)
        }
    }

    private fun notify(listener: AgentCallback, status: Status) {
        val userAgent = registry.getAgent(UserAgent::class.java)
        if (status.isSucceeded && userAgent != null) {
            listener.onInitialized(userAgent)
        } else {
            listener.onInitializationFailed(if (status.isSucceeded) AppHolder.AGENT_UNAVAILABLE else status)
        }
    }

    private companion object {
        const val TAG = "nf_platform"
    }
}
