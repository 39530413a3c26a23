package com.netflix.mediaclient.service

/** Told once an agent is ready, or that it failed to start. */
interface AgentReadyListener<T> {
    fun onReady(agent: T)

    fun onFailed()
}
