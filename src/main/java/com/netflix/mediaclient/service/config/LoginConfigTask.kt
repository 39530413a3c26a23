/*
 * Moves to the agent's ioDispatcher and hands SignInCompleteEvent to handleEvent.
 */
package com.netflix.mediaclient.service.config

import kotlinx.coroutines.withContext

internal object LoginConfigTask {
    suspend fun run(agent: ConfigAgent2) {
        withContext(agent.ioDispatcher) {
            agent.handleEvent(SignInCompleteEvent)
        }
    }
}
