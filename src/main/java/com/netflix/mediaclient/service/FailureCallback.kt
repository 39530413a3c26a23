/*
 * Suspendable callback that, when invoked, tells the stored listener that readiness failed; the
 * scope is ignored.
 */
package com.netflix.mediaclient.service

import kotlinx.coroutines.CoroutineScope

internal class FailureCallback(private val listener: AgentReadyListener<in AgentBase>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { listener.onFailed() }
}
