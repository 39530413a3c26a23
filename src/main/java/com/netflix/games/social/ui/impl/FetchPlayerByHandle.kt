/*
 * Looks up one player by handle with a PlayerByHandleFetcher built from the agent's context, user
 * agent, social database and network client.
 */
package com.netflix.games.social.ui.impl

import com.netflix.games.NetflixResult
import com.netflix.games.social.handlers.PlayerByHandleFetcher
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.service.user.UserAgent

internal suspend fun SocialUiAgentImpl.fetchPlayerByHandle(handle: String, userAgent: UserAgent): NetflixResult<SocialPlayer?> {
    val x = PlayerByHandleFetcher(
        this.appContext,
        this.userAgent,
        this.socialDb,
        this.socialNetwork
    ).getPlayerByHandle(handle)
    // The player in the result may be null, and it is passed on as is.
    return x
}
