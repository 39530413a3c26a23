package com.netflix.games.social.ui.impl

import com.netflix.games.NetflixResult
import com.netflix.games.social.handlers.FriendByHandleFetcher
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.service.user.UserAgent

private suspend fun SocialUiAgentImpl.fetchLeaderboardEntryLambda(handle: String, userAgent: UserAgent): NetflixResult<SocialPlayer> {
    // Resolves the handle among the caller's friends through a FriendByHandleFetcher built fresh
    // for each call.
    val x = FriendByHandleFetcher(
        this.appContext,
        this.userAgent,
        this.socialDb,
        this.socialNetwork
    ).getMyFriendByHandle(handle)
    return x
}
