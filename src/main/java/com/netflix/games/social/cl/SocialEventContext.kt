package com.netflix.games.social.cl

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.mediaclient.Log

/**
 * The social part's log of game calls and list loads. A call's start is a CL event of its own
 * (SocialListFriendsStart, SocialGetPresenceStart); its end is logged here with its outcome.
 */
class SocialEventContext(private val appContext: Context) : SocialClLogger {

    override val context: Context
        get() = appContext

    override fun logListFriends(result: NetflixResult<*>, durationMs: Long, transactionUuid: String) =
        logEnd("listFriends", result, durationMs, transactionUuid)

    override fun logGetPresence(result: NetflixResult<*>, durationMs: Long, transactionUuid: String) =
        logEnd("getPresence", result, durationMs, transactionUuid)

    fun onPlayersLoaded(profileGuid: String, players: List<SocialPlayerEntry>) {
        Log.debug(TAG, "players loaded for $profileGuid: ${players.size}")
    }

    private fun logEnd(call: String, result: NetflixResult<*>, durationMs: Long, transactionUuid: String) {
        val error = result.error
        if (error == null) {
            Log.debug(TAG, "$call ended ok in $durationMs ms ($transactionUuid)")
        } else {
            Log.error(TAG, "$call failed ${error.code} ${error.message} in $durationMs ms ($transactionUuid)")
        }
    }

    companion object {
        private const val TAG = "nf_social_cl"

        /** The presence value SocialPresenceUpdated records. */
        fun mapPresenceStatus(status: PresenceStatus): String = status.name
    }
}
