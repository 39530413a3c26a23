/*
 * Builds a FriendsSync from the agent's context, user agent, social database and network client,
 * plus the shared CloudSaveHandlers instance, and returns its friend list.
 */
package com.netflix.games.social.ui.impl

import com.netflix.games.NetflixResult
import com.netflix.games.social.handlers.FriendsSync
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.handlers.CloudSaveHandlers

internal suspend fun SocialUiAgentImpl.fetchFriends(userAgent: UserAgent): NetflixResult<List<SocialPlayer>> {
    val friendsSync = FriendsSync(
        this.appContext,
        this.userAgent,
        this.socialDb,
        this.socialNetwork,
        CloudSaveHandlers.Companion.instance()
    )
    // Success or failure comes straight from getMyFriends; nothing is mapped or caught here.
    return friendsSync.getMyFriends()
}
