/*
 * Runs a SuggestedFriendsOperation built from the agent's context, user agent, social database and
 * network client, and returns its suggested-friends result as is.
 */
package com.netflix.games.social.ui.impl

import com.netflix.games.NetflixResult
import com.netflix.games.social.handlers.SuggestedFriendsOperation
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.service.user.UserAgent

internal suspend fun SocialUiAgentImpl.fetchSuggestedFriends(userAgent: UserAgent): NetflixResult<List<SocialPlayer>> {
    val x = SuggestedFriendsOperation(
        this.appContext,
        this.userAgent,
        this.socialDb,
        this.socialNetwork
    ).getSuggestedFriends()
    return x
}
