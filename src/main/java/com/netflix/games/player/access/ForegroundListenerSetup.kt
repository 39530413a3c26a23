/*
 * Runs the initial access check tagged "init", then registers a foreground listener with the
 * service's state manager. The listener is added only after the awaited check returns.
 */
package com.netflix.games.player.access

import com.netflix.mediaclient.Log

internal class ForegroundListenerSetup(private val accessService: AccessServiceImpl) {
    suspend operator fun invoke() {
        accessService.checkPlayerAccess("init")
        Log.debug("nf_AccessServiceImpl", "Registering foreground listener.")
        accessService.stateManager.addListener(ForegroundStateListener(accessService))
    }

}
