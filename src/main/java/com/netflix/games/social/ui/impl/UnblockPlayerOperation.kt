package com.netflix.games.social.ui.impl

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.RemoveBlockRequest
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent

internal class UnblockPlayerOperation(
    private val owner: SocialRepository,
    private val playerId: String
) {
    /**
     * The first lambda sends the block removal for playerId through RemoveBlockRequest; the second
     * marks the player unblocked in the social database. Both are handed to executeGraphQl.
     */
    suspend operator fun invoke(userService: UserAgent): NetflixResult<SocialOperationResult> =
        owner.executeGraphQl(
            playerId,
            userService,
            { repository, code -> RemoveBlockRequest(repository, code).execute() },
            { operator, player -> operator.unblockPlayer(player) })
}
