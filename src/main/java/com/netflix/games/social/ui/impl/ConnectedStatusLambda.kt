/*
 * Handles a new connection. It first runs FetchLeaderboardEntryLambda for the event's player
 * through the controller, then stores the relationship between playerId and that player as
 * CONNECTED.
 */
package com.netflix.games.social.ui.impl

import com.netflix.games.social.db.ConnectionState
import com.netflix.games.social.db.SocialDatabaseManager

internal class ConnectedStatusLambda(
    private val scope: SocialScope,
    private val event: NrtsEventData,
    private val playerId: String,
) {
    /**
     * The controller call's result is ignored, so the CONNECTED write always follows it. A null
     * controller or database only skips its own step.
     */
    suspend operator fun invoke() {
        scope.socialController?.let { controller ->
            controller.withCurrentUser(
                FetchLeaderboardEntryLambda(
                    controller,
                    event.playerId,
                )
            )
        }
        (scope.playerDatabase as SocialDatabaseManager?)?.setRelationship(
            playerId,
            event.playerId,
            ConnectionState.CONNECTED,
        )
    }
}
