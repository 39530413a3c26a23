package com.netflix.mediaclient.service

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.Collections
import kotlin.coroutines.CoroutineContext

/**
 * Base of the platform's agents. The platform calls [initialize] once the agents this one
 * depends on are ready; the agent's start hooks run ([start] -> [initialize] -> [doInit] ->
 * [startAgent], each agent overrides the one it needs) and it reports its outcome with
 * [initCompleted] / [reportStatus].
 *
 * Dependencies come as agent classes, agents, or names; names are hidden strings: blank ones are
 * dropped, and agents are keyed by their class name ([Agent.getAgentKey]).
 */
abstract class AgentBase(
    val clientContext: PlatformClientContext,
    dependencies: List<*>,
    dispatcher: CoroutineContext
) : Agent, CoroutineScope {

    override val coroutineContext: CoroutineContext = SupervisorJob() + dispatcher

    private val dependencyKeys: List<String> = dependencies.mapNotNull {
        when (it) {
            is Class<*> -> it.name
            is Agent -> it.javaClass.name
            is String -> it.takeIf { name -> name.isNotBlank() }
            else -> null
        }
    }
    private val pendingDependencies: MutableSet<String> = Collections.synchronizedSet(HashSet(dependencyKeys))

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmField
    val readyListeners: MutableSet<AgentReadyListener<in AgentBase>> = LinkedHashSet()

    @Volatile
    private var ready = false

    @Volatile
    private var initCalled = false

    private var manager: AgentManager? = null

    @JvmField
    var lastStartTime: Long = 0L

    lateinit var agentRegistry: AgentRegistry

    val platformContext: PlatformClientContext
        get() = clientContext

    val baseContext: Context
        get() = clientContext.applicationContext

    override fun getAgentName(): String = javaClass.simpleName

    override fun getDependencies(): List<String> = dependencyKeys

    override fun isInitCalled(): Boolean = initCalled

    override fun isReady(): Boolean = ready

    override fun addDependencyResolved(agentKey: String): Boolean {
        pendingDependencies.remove(agentKey)
        return pendingDependencies.isEmpty()
    }

    /** Called by the platform before any agent starts. */
    open fun attach(agentRegistry: AgentRegistry) {
        this.agentRegistry = agentRegistry
    }

    fun getHost(): AgentHost = agentRegistry

    /** Starts this agent; [manager] gets its status. */
    fun initialize(manager: AgentManager) {
        initCalled = true
        this.manager = manager
        launch {
            lastStartTime = System.currentTimeMillis()
            try {
                start()
            } catch (error: Throwable) {
                Log.errorWithThrowableFormat(this@AgentBase.javaClass.simpleName, error, "start failed")
                onError(AppHolder.current)
            }
        }
    }

    open fun start() {
        initialize()
    }

    open fun initialize() {
        doInit()
    }

    open fun doInit() {
        startAgent()
    }

    open fun startAgent() {
        initCompleted(AppHolder.OK)
    }

    /** Reports the outcome of this agent's start. */
    open fun initCompleted(status: Status) {
        ready = status.isSucceeded
        val listeners = synchronized(readyListeners) {
            readyListeners.toList().also { if (ready) readyListeners.clear() }
        }
        for (listener in listeners) {
            launch(Dispatchers.Main, block = if (ready) AgentReadyNotifier(listener, this) else FailureNotifier(listener))
        }
        val manager = this.manager ?: return
        launch(Dispatchers.Main, block = StatusReporter(manager, this, status))
    }

    /** Tells the listener when this agent is ready (at once if it is already). */
    fun registerReadyListener(listener: AgentReadyListener<in AgentBase>) {
        launch(Dispatchers.Main, block = PendingReadyRegistration(this, listener))
    }

    fun reportStatus(status: Status) = initCompleted(status)

    open fun onError(status: Status) = initCompleted(status)
}
