package com.netflix.games.progression.achievements

import android.content.Context
import com.netflix.games.progression.achievements.db.AchievementDatabase
import com.netflix.games.progression.achievements.network.AchievementNetworkClient
import com.netflix.mediaclient.service.user.UserAgent

/**
 * What the achievements screens read from the achievements UI agent (AchievementUiAgentImpl): its
 * user agent (the current profile), its database and its network client.
 */
internal interface AchievementsAgentApi {
    val context: Context
    val userAgent: UserAgent?
    val statsDao: AchievementDatabase
    val networkClient: AchievementNetworkClient
}
