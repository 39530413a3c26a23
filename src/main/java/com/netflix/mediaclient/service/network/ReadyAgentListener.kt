package com.netflix.mediaclient.service.network

import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener

/**
 * Listener for when the MSL agent is ready, so pending requests can be processed.
 */
class ReadyAgentListener(private val owner: GraphQLAgent) : AgentReadyListener<Agent> {

    override fun onFailed() {
        synchronized(owner.pendingRequests) {
            owner.pendingRequests.clear()
        }
    }

    override fun onReady(agent: Agent) {
        for (req in owner.pendingRequests) {
            owner.enqueueRequest(req)
        }
    }
}
