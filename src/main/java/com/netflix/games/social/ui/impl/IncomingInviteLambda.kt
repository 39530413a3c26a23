/*
 * Records an incoming invite. It tries FetchLeaderboardEntryLambda through the controller first,
 * and falls back to a local INCOMING_INVITE write followed by syncPlayerDetails.
 */
package com.netflix.games.social.ui.impl

import com.netflix.games.social.db.ConnectionState
import com.netflix.games.social.db.SocialDatabaseManager

internal class IncomingInviteLambda(
    private val scope: SocialScope,
    private val event: NrtsEventData,
    private val playerId: String,
) {
    suspend operator fun invoke() {
        // result is null when there is no controller. That case counts like an error, so it also
        // reaches the local write.
        val result = scope.socialController?.let { controller ->
            controller.withCurrentUser(
                FetchLeaderboardEntryLambda(
                    controller,
                    event.playerId,
                )
            )
        }
        // A successful remote fetch makes the local update unnecessary.
        if (result != null && result.error == null) return
        val entry =
            (scope.playerDatabase as SocialDatabaseManager?)?.setRelationship(
                playerId,
                event.playerId,
                ConnectionState.INCOMING_INVITE,
            )
        // The sync runs only when setRelationship returned an entry. A missing database or a null
        // return skips it.
        if (entry != null) {
            scope.socialController?.syncPlayerDetails()
        }
    }
}
