/*
 * Fetches the current player's friend list and upserts it into the local store as CONNECTED rows.
 * getMyFriends reads both ids from the user agent, switches to the IO dispatcher and returns the
 * mapped list. runWorker takes its dependencies as parameters, returns nothing and stays on the
 * caller's dispatcher. Both skip the write when the request yields no data.
 */
package com.netflix.games.social.handlers

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.ConnectionState
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.network.FriendsRequest
import com.netflix.games.social.network.SocialNetwork
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.NetworkUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FriendsSync(
    context: Context,
    private val userAgent: UserAgent?,
    private val dbManager: SocialDatabaseManager,
    private val socialNetwork: SocialNetwork,
    private val requestUuid: String
) {
    suspend fun getMyFriends(): NetflixResult<List<SocialPlayer>> {
        val playerId = userAgent?.getCurrentPlayerId()
        val ucid = userAgent?.currentProfileGuid
        // Both ids must be present. A missing user agent leaves both null, which gives code -3
        // without any request.
        return if (playerId == null || ucid == null) {
            Log.error("OperationGetIncomingInvites", "Profile ucid not found when attempting to get my friends")
            NetflixResult.withError(-3, "Profile ucid not found")
        } else withContext(Dispatchers.IO) {
            // Without a GraphQL repository no request is sent, and the result is error code -2
            // with no message, which still goes through the mapping below.
            val apiResult = socialNetwork.graphQLRepository?.let { repo ->
                FriendsRequest(repo, ucid, playerId, requestUuid).execute()
            } ?: NetflixResult.withError(-2, null)
            // Only a successful payload is written, and it is written before mapping; an error
            // result leaves stored rows untouched. Rows are stored under the player id, where the
            // runWorker and the lists read them.
            apiResult.data?.let { payload ->
                dbManager.upsertPlayers(playerId, payload, ConnectionState.CONNECTED)
            }
            apiResult.mapFriendsResult()
        }
    }

    /**
     * Uses its own parameters, not the fields with the same names, and never reads the instance's
     * user agent.
     */
    suspend fun runWorker(
        playerId: String,
        profileUcid: String,
        context: Context,
        dbManager: SocialDatabaseManager,
        socialNetwork: SocialNetwork,
        requestUuid: String
    ) {
        // Returns silently when the device is neither connecting nor connected, so nothing is
        // requested or written offline.
        if (!NetworkUtil.isNetworkConnectingOrConnected(context)) return

        val apiResult = socialNetwork.graphQLRepository?.let { repo ->
            FriendsRequest(repo, playerId, profileUcid, requestUuid).execute()
        } ?: NetflixResult.withError(-2, null)

        apiResult.data?.let { payload ->
            dbManager.upsertPlayers(profileUcid, payload, ConnectionState.CONNECTED)
        }
    }
}
