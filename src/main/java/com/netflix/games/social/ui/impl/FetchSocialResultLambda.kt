package com.netflix.games.social.ui.impl

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.FriendIdFetcher
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent

internal class FetchSocialResultLambda(
    private val owner: SocialRepository,
    private val pinCode: String
) {
    /**
     * The first lambda resolves pinCode through FriendIdFetcher; the second sends addFriend for a
     * player. Both are handed to executeGraphQl.
     */
    suspend operator fun invoke(userService: UserAgent): NetflixResult<SocialOperationResult> =
        owner.executeGraphQl(
            pinCode,
            userService,
            { repository, code -> FriendIdFetcher(repository, code).fetchFriendId() },
            { operator, player -> operator.unblockPlayer(player) })
}
