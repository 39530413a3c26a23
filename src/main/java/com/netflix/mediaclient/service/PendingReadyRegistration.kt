package com.netflix.mediaclient.service

import kotlinx.coroutines.CoroutineScope

internal class PendingReadyRegistration(
    private val agent: AgentBase,
    private val listener: AgentReadyListener<in AgentBase>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Registers the listener; if the agent is already ready it is notified and removed at once
        synchronized(agent.readyListeners) {
            if (agent.readyListeners.add(listener) && agent.isReady) {
                listener.onReady(agent)
                agent.readyListeners.remove(listener)
            }
        }
    }
}
