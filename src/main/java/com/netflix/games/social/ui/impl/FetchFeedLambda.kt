/*
 * Builds a FetchFeedHandler from the agent's own context, user agent, social database and network
 * client, plus the shared CloudSaveHandlers instance, and returns its feed result unchanged.
 */
package com.netflix.games.social.ui.impl

import com.netflix.games.NetflixResult
import com.netflix.games.social.handlers.FetchFeedHandler
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.handlers.CloudSaveHandlers

private suspend fun SocialUiAgentImpl.fetchFeedLambda(userAgent: UserAgent): NetflixResult<List<SocialPlayer>> {
    // A new handler is built on every call; nothing here keeps it between fetches.
    val x = FetchFeedHandler(
        this.appContext,
        this.userAgent,
        this.socialDb,
        this.socialNetwork,
        CloudSaveHandlers.Companion.instance()
    ).fetchFeed()
    return x
}
