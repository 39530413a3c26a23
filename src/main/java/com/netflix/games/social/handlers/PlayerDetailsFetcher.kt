package com.netflix.games.social.handlers

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.network.PlayerByIdRequest
import com.netflix.games.social.network.SocialNetwork
import com.netflix.games.social.network.fetch
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches one player by id and stores what the server says about them, like
 * PlayerByHandleFetcher does for a handle.
 */
class PlayerDetailsFetcher(
    context: Context,
    private val userAgent: UserAgent?,
    private val dbManager: SocialDatabaseManager,
    private val socialNetwork: SocialNetwork
) {
    suspend fun fetch(playerId: String): NetflixResult<SocialPlayer> {
        val profileUcid = userAgent?.getCurrentPlayerId()
        if (profileUcid == null) {
            Log.error(TAG, "Profile ucid not found when attempting to get the player details")
            return NetflixResult.withError(-3, "Profile ucid not found")
        }
        return withContext(Dispatchers.IO) {
            val apiResult = socialNetwork.graphQLRepository?.let { repo ->
                PlayerByIdRequest(repo, profileUcid, playerId).fetch()
            } ?: NetflixResult.withError(-2, null)
            // A returned player is recorded before the model is built; a failed lookup leaves the
            // database alone.
            apiResult.data?.let { dbManager.handleSocialEvent(it) }
            apiResult.data?.let { NetflixResult.withData(it.toFriendModel()) }
                ?: apiResult.error?.let { NetflixResult.withError(it.code, it.message) }
                ?: NetflixResult.withError(-1, "Unknown error")
        }
    }

    private companion object {
        const val TAG = "OperationGetPlayerDetails"
    }
}
