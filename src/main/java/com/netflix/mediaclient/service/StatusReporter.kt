/*
 * Suspendable task that, when invoked, forwards the stored agent and status to the manager's
 * onStatus, ignoring the scope it receives.
 */
package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.Status
import kotlinx.coroutines.CoroutineScope

internal class StatusReporter(
    private val manager: AgentManager,
    private val agent: AgentBase,
    private val status: Status
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { manager.onStatus(agent, status) }
}
