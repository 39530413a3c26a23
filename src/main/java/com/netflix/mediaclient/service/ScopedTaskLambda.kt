package com.netflix.mediaclient.service

import com.netflix.mediaclient.service.config.ConfigAgent
import com.netflix.mediaclient.service.config.SocialFlagFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Started by the games agent when social was off at its start: waits until the config turns the
 * social features on, settles the agent's state again (local overrides still win) and, if they
 * are on now, runs [onEnabled] to bring that feature up.
 *
 * The config agent offers no stream of config changes, so its config is read again every
 * [CONFIG_CHECK_MS].
 */
internal class ScopedTaskLambda(
    private val configAgent: ConfigAgent,
    private val agent: GamesSocialAgent,
    private val onEnabled: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val configs = flow {
            while (true) {
                emit(configAgent.configState.activeConfig)
                delay(CONFIG_CHECK_MS)
            }
        }.distinctUntilChanged()
        SocialFlagFlow(configs).first { it }
        if (GamesSocialAgent.updateEnabledState(agent, configAgent)) {
            onEnabled()
        }
    }

    private companion object {
        const val CONFIG_CHECK_MS = 10_000L
    }
}
