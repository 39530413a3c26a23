/*
 * Fetches the list of incoming invites with an IncomingInvitesFetcher built from the agent's
 * context, user agent, social database and network client, and returns that result unchanged.
 */
package com.netflix.games.social.ui.impl

import com.netflix.games.NetflixResult
import com.netflix.games.social.handlers.IncomingInvitesFetcher
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.service.user.UserAgent

private suspend fun SocialUiAgentImpl.fetchStatsLambda(userAgent: UserAgent): NetflixResult<List<SocialPlayer>> {
    val x = IncomingInvitesFetcher(
        this.appContext,
        this.userAgent,
        this.socialDb,
        this.socialNetwork
    ).getIncomingInvites()
    return x
}
