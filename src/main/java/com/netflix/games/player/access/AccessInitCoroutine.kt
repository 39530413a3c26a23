/*
 * Suspending start-up step that clears the access service's remembered last check-access result.
 */
package com.netflix.games.player.access

internal class AccessInitCoroutine(private val accessService: AccessServiceImpl) {
    suspend operator fun invoke() {
        accessService.resetLastCheckAccessResult()
    }

}
