package com.netflix.games.social.ui.impl

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.network.RemoveFriendRequest
import com.netflix.mediaclient.service.user.UserAgent

internal class RemoveFriendOperation(
  private val social: SocialRepository,
  private val profileId: String,
) {
  /**
   * Passes a network step (RemoveFriendRequest for the player) and a database step that clears
   * the player's relationship.
   */
  suspend operator fun invoke(agent: UserAgent): NetflixResult<SocialOperationResult> {
    return social.executeGraphQl(
      profileId,
      agent,
      { repo, gameProfileId -> RemoveFriendRequest(repo, gameProfileId).execute() },
      { db, playerEntry -> db.clearRelationship(playerEntry) },
    )
  }
}
