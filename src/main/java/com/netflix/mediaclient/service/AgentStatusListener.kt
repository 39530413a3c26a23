/*
 * Drives agent start-up through the dependency graph held by the platform. Each agent reports its
 * status here, and each agent started from here is initialized with this same listener, so its
 * report also comes back through onStatus. A failure logs the status code, initializes the extra
 * agents, and hands the failed status and agent to platform.complete. A success initializes
 * waiting dependents. If the agent has no dependents, the platform completes only once every
 * registered agent is ready. All calls must come on the main thread.
 */
package com.netflix.mediaclient.service

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.MainHandler
import java.util.Collections

class AgentStatusListener(private val platform: NetflixPlatformImpl) : AgentManager {

    override fun onStatus(agent: Agent, res: Status) {
        // Every report must arrive on the main thread, because the graph reads and initialize
        // calls below use no other locking.
        MainHandler.assertMain()

        if (!res.isSuccess()) {
            Log.error(
                logTag,
                initSuccessPrefix + agent.getAgentName() + statusSeparator + res.statusCode()
            )
            val graph = platform.agentGraph
            // Extra agents still start after a failure, but any agent whose init was already
            // called is only logged, so it is never initialized twice.
            for (extraAgent: Agent in graph.extraAgents) {
                if (!extraAgent.isInitCalled()) {
                    (extraAgent as AgentBase).initialize(this)
                } else {
                    Log.warn(
                        logTag,
                        alreadyInitPrefix + extraAgent.getAgentName() + alreadyInitSuffix
                    )
                }
            }
            agent.getAgentName()
            // The failed agent's dependents are never initialized from here; only its status and
            // the agent itself are reported.
            platform.complete(res, agent)
            return
        }

        Log.debug(
            logTag,
            agentReadyPrefix + agent.getAgentName()
        )
        val graph = platform.agentGraph
        // Dependents are keyed by agent key, and an agent missing from the map counts as having
        // none.
        val dependents: List<Agent> = graph.dependentsByName[agent.getAgentKey()] ?: Collections.emptyList()
        if (dependents.isEmpty()) {
            Log.debug(
                logTag,
                noDependentsPrefix + agent.getAgentName() + noDependentsSuffix
            )
            // Completion is reported only once every registered agent is ready.
            for (registered: Agent in platform.agentGraph.agentsByName.values) {
                // One agent that is not ready stops completion. For example, with three registered
                // agents and one still pending, nothing is reported yet.
                if (!registered.isReady()) {
                    return
                }
            }
            // This is the time in milliseconds since platform.startTime. For example, a start at
            // 1000 and a current time of 3500 gives 2500.
            val elapsed = System.currentTimeMillis() - platform.startTime
            Log.debug(
                logTag,
                elapsedPrefix + elapsed + elapsedSuffix
            )
            // Success passes no agent, unlike the failure path, which passes the failed one.
            platform.complete(AppHolder.completed, null)
            return
        }

        Log.debug(
            logTag,
            dependentsPrefix + agent.getAgentName() + countSeparator + dependents.size + dependentsSuffix
        )
        for (dependent in dependents) {
            // A dependent is initialized only when addDependencyResolved returns true for this
            // agent's key; a false result leaves it for later reports.
            if (dependent.addDependencyResolved(agent.getAgentKey())) {
                Log.debug(
                    logTag,
                    resolvedPrefix + dependent.getAgentName()
                )
                (dependent as AgentBase).initialize(this)
            }
        }
    }

    /**
     * These log text constants are decrypted once, when the companion object is first loaded.
     */
    companion object {
        private val countSeparator: String = StringDecryptor.decrypt("")
        private val initSuccessPrefix: String = StringDecryptor.decrypt("")
        private val statusSeparator: String = StringDecryptor.decrypt("")
        private val alreadyInitSuffix: String = StringDecryptor.decrypt("")
        private val noDependentsPrefix: String = StringDecryptor.decrypt("")
        private val noDependentsSuffix: String = StringDecryptor.decrypt("")
        private val elapsedPrefix: String = StringDecryptor.decrypt("")
        private val dependentsPrefix: String = StringDecryptor.decrypt("")
        private val resolvedPrefix: String = StringDecryptor.decrypt("")
        private val logTag: String = StringDecryptor.decrypt("")
        private val alreadyInitPrefix: String = StringDecryptor.decrypt("")
        private val agentReadyPrefix: String = StringDecryptor.decrypt("")
        private val dependentsSuffix: String = StringDecryptor.decrypt("")
        private val elapsedSuffix: String = StringDecryptor.decrypt("")
    }
}
