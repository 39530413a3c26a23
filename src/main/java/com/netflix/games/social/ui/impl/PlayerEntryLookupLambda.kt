/*
 * Sets the relationship between two players to NONE in the social database, and falls back to a
 * friend suggestion sync when that cannot be done.
 */
package com.netflix.games.social.ui.impl

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.ConnectionState

internal class PlayerEntryLookupLambda(
    private val owner: SocialScope,
    private val targetPlayerId: String,
    private val eventRecord: NrtsEventData
) {
    suspend operator fun invoke() {
        // This chain yields null when playerDatabase is null or when setRelationship returns null,
        // and only then is syncFriendSuggestions called.
        if ((owner.playerDatabase as SocialDatabaseManager?)?.setRelationship(
                targetPlayerId, eventRecord.playerId, ConnectionState.NONE
            ) == null
        ) {
            owner.socialController?.syncFriendSuggestions()
        }
    }
}
