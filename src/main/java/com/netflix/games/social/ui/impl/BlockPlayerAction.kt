package com.netflix.games.social.ui.impl

import com.netflix.games.social.db.ConnectionState
import com.netflix.games.social.db.SocialDatabaseManager

// Looks up the player with the BLOCKED state; when no entry comes back, the social controller is synced.
internal class BlockPlayerAction(
  private val social: SocialScope,
  private val profileId: String,
  private val data: NrtsEventData,
) {
  suspend operator fun invoke() {
    // Null when playerDatabase is null or setRelationship returns null.
    val db = (social.playerDatabase as SocialDatabaseManager?)?.setRelationship(profileId, data.playerId, ConnectionState.BLOCKED)
    if (db == null) {
      // Either null case syncs friend suggestions instead; with no controller, nothing happens.
      social.socialController?.syncFriendSuggestions()
    }
  }
}
