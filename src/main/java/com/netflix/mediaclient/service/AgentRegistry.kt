package com.netflix.mediaclient.service

import android.content.Context
import android.os.HandlerThread
import com.netflix.mediaclient.android.app.ActivityTracker
import com.netflix.mediaclient.android.app.AppStateEvent
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/**
 * The platform's agents, found by the class or interface they implement. Most agent names are
 * hidden strings that may be blank, so [agents] is keyed by each agent's class name, and also
 * by its name where that is not blank. [activityTracker] follows the app's activities for the
 * agents that care whether the app is in the foreground.
 */
class AgentRegistry(
    agentList: List<Agent>,
    @JvmField val activityTracker: ActivityTracker,
    private val context: Context
) : AgentHost, ServiceLocator {
    /** Whether the app is in the foreground, and who to tell when that changes. */
    val applicationVisibilityProvider: AppStateEvent
        get() = activityTracker

    val agents: Map<String, Agent> = LinkedHashMap<String, Agent>().apply {
        for (agent in agentList) {
            put(agent.agentKey, agent)
            agent.agentName.takeIf { it.isNotBlank() }?.let { put(it, agent) }
        }
    }

    /** The store the Netflix games on the device share (SSO token, shared sign-out, device id). */
    val ngpStore: NgpStoreApi by lazy { NgpStoreApi(context) }

    /** A background thread that agents post their periodic work to. */
    val handlerThread: HandlerThread by lazy { HandlerThread(javaClass.simpleName).apply { start() } }

    fun <T> getAgent(agentClass: Class<T>): T? =
        agents.values.firstOrNull { agentClass.isInstance(it) }?.let { agentClass.cast(it) }

    fun <T> getAgentOfType(agentClass: Class<T>): T? = getAgent(agentClass)

    override fun get(agentClass: Class<*>): Agent? = agents.values.firstOrNull { agentClass.isInstance(it) }
}
