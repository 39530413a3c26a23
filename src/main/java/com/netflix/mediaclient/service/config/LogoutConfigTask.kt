/*
 * Runs handleEvent(LogoutEvent) on the agent's ioDispatcher, merging sdkConfig into storedConfig.
 */
package com.netflix.mediaclient.service.config

import kotlinx.coroutines.withContext

internal object LogoutConfigTask {
    suspend fun run(agent: ConfigAgent2) {
        withContext(agent.ioDispatcher) {
            agent.handleEvent(LogoutEvent)
        }
    }
}
