package com.netflix.games.progression.achievements.handlers

import android.content.Context
import com.netflix.games.progression.achievements.cl.AchievementLogger
import com.netflix.games.progression.achievements.db.AchievementDatabase
import com.netflix.games.progression.achievements.network.AchievementNetworkClient

/**
 * The handlers the achievements UI agent runs when a profile is ready or the network is back.
 */
internal object AchievementHandlers {
    val refreshHandler = RefreshHandler()

    class RefreshHandler {
        /**
         * Sends the unlocks still waiting (made offline, or unanswered) for every stored profile,
         * then stores the current profile's list as the server has it now.
         */
        suspend fun refresh(
            profileId: String?,
            context: Context,
            statsDao: AchievementDatabase,
            networkClient: AchievementNetworkClient,
            achievementCl: AchievementLogger,
            traceId: String?,
        ) {
            if (profileId == null) return
            AchievementSyncHandler.instance.syncProfileAchievements(profileId, statsDao, networkClient, achievementCl)
            AchievementRepository.loadRemoteTag(profileId, context, statsDao, networkClient, traceId)
        }
    }
}
