/*
 * Downloads the current player's incoming invites, stores them as INCOMING_INVITE rows under that
 * player id, and returns them as SocialPlayer entries. The id comes from the optional user agent.
 * When it is missing, the method logs and returns code -3 without touching the network. The
 * request and the local upsert run on the IO dispatcher, and the upsert is done before mapping.
 */
package com.netflix.games.social.handlers

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.ConnectionState
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.network.IncomingInvitesRequest
import com.netflix.games.social.network.SocialNetwork
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IncomingInvitesFetcher(
    context: Context,
    private val userAgent: UserAgent?,
    private val dbManager: SocialDatabaseManager,
    private val socialNetwork: SocialNetwork
) {
    suspend fun getIncomingInvites(): NetflixResult<List<SocialPlayer>> {
        return userAgent?.getCurrentPlayerId()
            ?.let { profileUcid ->
                withContext(Dispatchers.IO) {
                    // A missing GraphQL repository becomes error code -2 with no message, and no
                    // request is made.
                    val apiResult =
                        socialNetwork.graphQLRepository?.let { repo ->
                            IncomingInvitesRequest(
                                repo,
                                profileUcid
                            ).execute()
                        }
                            ?: NetflixResult.withError(
                                -2,
                                null
                            )
                    // Only successful data is stored, so an error result leaves existing rows
                    // unchanged.
                    apiResult.data?.let { payload ->
                        dbManager.upsertPlayers(
                            connectedToUcid = profileUcid,
                            payload = payload,
                            connectTo = ConnectionState.INCOMING_INVITE
                        )
                    }
                    apiResult.mapFriendsResult()
                }
            } ?: run {
            Log.error("OperationGetIncomingInvites", "Profile ucid not found when attempting to get incoming invites")
            NetflixResult.withError(-3, "Profile ucid not found")
        }
    }

}
