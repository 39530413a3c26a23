package com.netflix.games.social.ui.impl

import com.netflix.games.NetflixResult
import com.netflix.games.social.handlers.PlayerDetailsFetcher
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.service.user.UserAgent

/** Refreshes one player named by an NRTS event from the server (and so the local cache). */
internal class FetchLeaderboardEntryLambda(
    private val agent: SocialUiAgentImpl,
    private val playerId: String,
) : suspend (UserAgent) -> NetflixResult<SocialPlayer> {
    override suspend fun invoke(userAgent: UserAgent): NetflixResult<SocialPlayer> =
        PlayerDetailsFetcher(agent.appContext, agent.userAgent, agent.socialDb, agent.socialNetwork).fetch(playerId)
}
