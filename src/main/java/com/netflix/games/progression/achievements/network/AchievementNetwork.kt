package com.netflix.games.progression.achievements.network

import android.content.Context

/**
 * Where the achievement handlers get a profile's achievement list from.
 */
interface AchievementNetwork {
    suspend fun fetchAchievements(context: Context, profileGuid: String, traceId: String?): AchievementFetchResult
}
