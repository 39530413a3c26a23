package com.netflix.games.social.ui.impl

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SendInviteRequest
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent

internal class SendInviteOperation(
    private val repository: SocialRepository,
    private val query: String,
) {
    /**
     * updateState hands each entry to markOutgoingInvite; SendInviteRequest is built fresh per
     * call from the graphQl client and playerQuery.
     */
    suspend operator fun invoke(agent: UserAgent): NetflixResult<SocialOperationResult> =
        repository.executeGraphQl(
            query = query,
            agent = agent,
            block = { graphQl, playerQuery ->
                SendInviteRequest(graphQl, playerQuery).execute()
            },
            updateState = { db, entry -> db.markOutgoingInvite(entry) },
        )
}
