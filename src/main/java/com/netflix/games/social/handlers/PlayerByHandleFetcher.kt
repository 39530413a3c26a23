/*
 * Finds any player by handle through a GraphQL request, passes the returned data to the database
 * manager as a social event, and wraps it as a SocialPlayer. The current player id, passed to the
 * request along with the handle, comes from the optional user agent. Without that id, the method
 * logs and returns code -3. All work runs on the IO dispatcher.
 */
package com.netflix.games.social.handlers

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.network.PlayerByHandleRequest
import com.netflix.games.social.network.SocialNetwork
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlayerByHandleFetcher(
    context: Context,
    private val userAgent: UserAgent?,
    private val dbManager: SocialDatabaseManager,
    private val socialNetwork: SocialNetwork
) {
    suspend fun getPlayerByHandle(handle: String): NetflixResult<SocialPlayer?> {
        return userAgent?.getCurrentPlayerId()
            ?.let { profileUcid ->
                withContext(Dispatchers.IO) {
                    // Without a GraphQL repository the result is code -2 with no message, which
                    // then flows through the mapping below.
                    val apiResult =
                        socialNetwork.graphQLRepository?.let { repo ->
                            PlayerByHandleRequest(
                                repo,
                                profileUcid,
                                handle
                            ).execute()
                        }
                            ?: NetflixResult.withError(
                                -2,
                                null
                            )
                    apiResult.data?.let { dbManager.handleSocialEvent(it) }
                    // Data is mapped first. Otherwise a reported error keeps its code and message,
                    // and only a result with neither becomes -1.
                    apiResult.data?.let { NetflixResult.withData(it.toFriendModel()) }
                        ?: apiResult.error?.let {
                            NetflixResult.withError(it.code, it.message)
                        }
                        ?: NetflixResult.withError(-1, "Unknown error")
                }
            } ?: run {
            Log.error("OperationGetIncomingInvites", "Profile ucid not found when attempting to get the player by handle")
            NetflixResult.withError(-3, "Profile ucid not found")
        }
    }
}
