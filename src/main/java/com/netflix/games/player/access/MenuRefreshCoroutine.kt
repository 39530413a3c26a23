/*
 * Suspending step that asks the access service's event manager to refresh.
 */
package com.netflix.games.player.access

internal class MenuRefreshCoroutine(private val accessService: AccessServiceImpl) {
    suspend operator fun invoke() {
        accessService.eventManager.refresh()
    }

}
