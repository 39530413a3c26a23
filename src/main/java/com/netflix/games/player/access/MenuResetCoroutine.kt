/*
 * Suspending step that refreshes the service's event manager, with the same body as
 * MenuRefreshCoroutine.
 */
package com.netflix.games.player.access

internal class MenuResetCoroutine(private val accessService: AccessServiceImpl) {
    suspend operator fun invoke() {
        accessService.eventManager.refresh()
    }

}
