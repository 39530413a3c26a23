package com.netflix.games.social.ui

import com.netflix.games.NetflixResult
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import kotlinx.coroutines.flow.Flow

/** What the menu reads of the social features: the visibility setting and the friend counts. */
interface SocialRepo {
    /** The last visibility setting fetched, without a request; null when none is known. */
    fun getCachedOnlineVisibilitySetting(): OnlineVisibilitySetting?

    suspend fun fetchOnlineVisibilitySetting(): NetflixResult<OnlineVisibilitySetting>

    /** Refreshes the local player's social lists from the server. */
    suspend fun fetchSocials()

    /** Friends who are online now. */
    fun getAvailableFriendsCount(): Flow<Int>

    /** Incoming friend invites. */
    fun getInvitesCount(): Flow<Int>
}
