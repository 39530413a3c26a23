/*
 * Leaderboard requests: info, top, user, around the user, more.
 */
package com.netflix.cl.model.game

enum class LeaderboardService {
    fetchInfo, fetchTop, fetchUser, fetchAroundUser, fetchMore
}
