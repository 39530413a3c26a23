/*
 * Suspendable callback that, when invoked, tells the stored listener that the stored agent is
 * ready.
 */
package com.netflix.mediaclient.service

import kotlinx.coroutines.CoroutineScope

internal class ReadyNotifier(
    private val listener: AgentReadyListener<in AgentBase>,
    private val agent: AgentBase
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { listener.onReady(agent) }
}
