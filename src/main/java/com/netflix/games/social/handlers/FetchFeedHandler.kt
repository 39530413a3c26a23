package com.netflix.games.social.handlers

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.ConnectionState
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.network.BlockedPlayersRequest
import com.netflix.games.social.network.SocialNetwork
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.NetworkUtil

/**
 * The current player's social feed: friends, incoming invites, suggested friends and blocked
 * players, mirrored into the local database by the existing fetchers and syncs. Friends and
 * invites have syncs of their own (FriendsSync, IncomingInvitesSync); this handler refreshes the
 * rest of the feed ([runWorker]) and, for a full sync ([fetchFeed]), all of it.
 */
class FetchFeedHandler(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val dbManager: SocialDatabaseManager,
    private val socialNetwork: SocialNetwork,
    private val requestUuid: String
) {
    /**
     * Refreshes the whole feed and answers with the friends. Without a current player, FriendsSync's
     * -3 and no request; when the friends request fails, its error, and the rest of the feed keeps
     * what is stored.
     */
    suspend fun fetchFeed(): NetflixResult<List<SocialPlayer>> {
        val friends = FriendsSync(context, userAgent, dbManager, socialNetwork, requestUuid).getMyFriends()
        val playerId = userAgent?.getCurrentPlayerId()
        if (friends.error == null && playerId != null) {
            IncomingInvitesSync.syncIncomingInvites(playerId, context, dbManager, socialNetwork)
            runWorker(playerId, context, dbManager, socialNetwork)
        }
        return friends
    }

    /**
     * Refreshes the suggested friends and the blocked players, with no return value: offline it
     * does nothing, and request errors are dropped.
     */
    suspend fun runWorker(
        playerId: String,
        context: Context,
        dbManager: SocialDatabaseManager,
        socialNetwork: SocialNetwork
    ) {
        if (!NetworkUtil.isNetworkConnectingOrConnected(context)) return
        SuggestedFriendsOperation(context, userAgent, dbManager, socialNetwork).getSuggestedFriends()
        val blocked = socialNetwork.graphQLRepository?.let { repo ->
            BlockedPlayersRequest(repo, playerId).execute()
        } ?: NetflixResult.withError(-2, null)
        blocked.data?.let { payload ->
            dbManager.upsertPlayers(playerId, payload, ConnectionState.BLOCKED)
        }
    }
}
