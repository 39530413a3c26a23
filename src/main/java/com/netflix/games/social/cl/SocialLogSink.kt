package com.netflix.games.social.cl

import com.netflix.games.NetflixResult

/** Where the social API records how each game call ended, under the call's transaction id. */
interface SocialLogSink {
    fun logListFriends(result: NetflixResult<*>, durationMs: Long, transactionUuid: String)

    fun logGetPresence(result: NetflixResult<*>, durationMs: Long, transactionUuid: String)
}
