package com.netflix.nfgsdk.internal.leaderboard

/**
 * A failed leaderboard request, with the request it belongs to in its message.
 */
class LeaderboardException(message: String?, cause: Throwable?) : Exception(message, cause)
