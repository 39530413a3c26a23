package com.netflix.games.social.handlers

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.ConnectionState
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.network.BlockedPlayersRequest
import com.netflix.games.social.network.SocialNetwork
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.NetworkUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The part of the social feed the agent refreshes besides friends and invites: the players the
 * current player has blocked, mirrored into the local database as BLOCKED players.
 */
class FetchFeedHandler(
    context: Context,
    private val userAgent: UserAgent?,
    private val dbManager: SocialDatabaseManager,
    private val socialNetwork: SocialNetwork,
    private val requestUuid: String
) {
    /** Fetches and stores the blocked players; without a current player, -3 and no request. */
    suspend fun fetchFeed(): NetflixResult<List<SocialPlayer>> {
        val playerId = userAgent?.getCurrentPlayerId()
        if (playerId == null) {
            Log.error(TAG, "Profile ucid not found when attempting to get blocked players")
            return NetflixResult.withError(-3, "Profile ucid not found")
        }
        return withContext(Dispatchers.IO) {
            val apiResult = socialNetwork.graphQLRepository?.let { repo ->
                BlockedPlayersRequest(repo, playerId).execute()
            } ?: NetflixResult.withError(-2, null)
            apiResult.data?.let { payload ->
                dbManager.upsertPlayers(playerId, payload, ConnectionState.BLOCKED)
            }
            apiResult.mapFriendsResult()
        }
    }

    /** Refresh with no return value: offline it does nothing, and request errors are dropped. */
    suspend fun runWorker(
        playerId: String,
        context: Context,
        dbManager: SocialDatabaseManager,
        socialNetwork: SocialNetwork
    ) {
        if (!NetworkUtil.isNetworkConnectingOrConnected(context)) return
        val apiResult = socialNetwork.graphQLRepository?.let { repo ->
            BlockedPlayersRequest(repo, playerId).execute()
        } ?: NetflixResult.withError(-2, null)
        apiResult.data?.let { payload ->
            dbManager.upsertPlayers(playerId, payload, ConnectionState.BLOCKED)
        }
    }

    private companion object {
        const val TAG = "OperationGetBlockedPlayers"
    }
}
