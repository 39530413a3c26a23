/*
 * Looks up one friend of the current player by handle, records any returned event locally, and
 * turns it into a SocialPlayer result. The player id comes from the optional user agent. The
 * network call and the local write both run on the IO dispatcher, and the write happens before the
 * result is mapped.
 */
package com.netflix.games.social.handlers

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.network.SocialNetwork
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FriendByHandleFetcher(
    context: Context,
    private val userAgent: UserAgent?,
    private val dbManager: SocialDatabaseManager,
    private val socialNetwork: SocialNetwork
) {
    suspend fun getMyFriendByHandle(handle: String): NetflixResult<SocialPlayer?> {
        return userAgent?.getCurrentPlayerId()
            ?.let { profileUcid ->
                withContext(Dispatchers.IO) {
                    val apiResult = socialNetwork.getFriendByHandle(profileUcid, handle)
                        .also {
                            // Only a non-null payload reaches handleSocialEvent, so an error reply
                            // stores nothing.
                            it.data?.let { event -> dbManager.handleSocialEvent(event) }
                        }
                    // Data is checked before error, and a result carrying neither becomes code -1.
                    apiResult.data?.let { NetflixResult.withData(it.toFriendModel()) }
                        ?: apiResult.error?.let {
                            NetflixResult.withError(it.code, it.message)
                        }
                        ?: NetflixResult.withError(-1, "Unknown error")
                }
            } ?: run {
            Log.error("OperationGetIncomingInvites", "Profile ucid not found when attempting to get my friends")
            NetflixResult.withError(-3, "Profile ucid not found")
        }
    }
}
