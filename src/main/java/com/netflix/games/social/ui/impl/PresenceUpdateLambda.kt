/*
 * Applies a presence update to the local database first. Only when that yields no entry does it
 * ask the controller to run FetchLeaderboardEntryLambda for the event's player.
 */
package com.netflix.games.social.ui.impl

import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialDatabaseManager

internal class PresenceUpdateLambda(
    private val scope: SocialScope,
    private val playerId: String,
    private val event: NrtsEventData,
    private val status: PresenceStatus,
    private val presenceLevel: Int?,
) {
    suspend operator fun invoke() {
        // event.updatedAt is passed along with the status, and presenceLevel may be null. A null
        // result here, including from a missing database, triggers the controller call below.
        val entry =
            (scope.playerDatabase as SocialDatabaseManager?)?.updatePresence(
                playerId,
                event.playerId,
                status,
                event.updatedAt,
                presenceLevel,
            )
        if (entry == null) {
            scope.socialController?.let { controller ->
                controller.withCurrentUser(
                    FetchLeaderboardEntryLambda(
                        controller,
                        event.playerId,
                    )
                )
            }
        }
    }
}
