package com.netflix.games.social.handlers

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.ConnectionState
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.network.FriendRecord
import com.netflix.games.social.network.SocialNetwork
import com.netflix.games.social.network.SuggestedFriendsRequest
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches suggested friends for the current player.
 */
internal class SuggestedFriendsOperation(
    context: Context,
    private val userAgent: UserAgent?,
    private val socialDbManager: SocialDatabaseManager,
    private val socialNetwork: SocialNetwork
) {
    /**
     * This function will fetch the list of suggested friends.
     * 1. Obtain list of suggested friends from network.
     * 2. Apply the suggested friends to the cache.
     * Returns an error result when the current player id is not available.
     */
    suspend fun getSuggestedFriends(): NetflixResult<List<SocialPlayer>> {
        // A null userAgent and a missing player id both return -3 before any network or database
        // work starts.
        val ucid = userAgent?.getCurrentPlayerId()
        if (ucid == null) {
            Log.c(TAG, "Profile ucid not found when attempting to get suggested friends")
            return NetflixResult.withError(-3, "Profile ucid not found")
        }
        // The network fetch and the cache write both run on the IO dispatcher, so callers need not
        // switch threads themselves.
        return withContext(Dispatchers.IO) {
            val graphQLRepository = socialNetwork.graphQLRepository
            // Without a GraphQL repository the result is error -2 with no message, and the cache
            // is left untouched.
            val networkResult: NetflixResult<List<FriendRecord>> = if (graphQLRepository == null) {
                NetflixResult.withError(-2, null)
            } else {
                SuggestedFriendsRequest(graphQLRepository, ucid).fetch()
            }
            // Only successful data is cached, as SUGGESTED under this ucid. The write happens
            // before mapping, so records without a handle or avatar are still stored.
            networkResult.data?.let {
                socialDbManager.upsertPlayers(ucid, it, ConnectionState.SUGGESTED)
            }
            networkResult.mapFriendsResult()
        }
    }

    private companion object {
        const val TAG = "OperationGetSuggestedFriends"
    }
}
