/*
 * Sends analytics events when an achievement-unlocked notification is shown or selected, each
 * carrying the achievement ids, metadata that groups them by status, and the source given at
 * construction.
 */
package com.netflix.nfgsdk.internal.achievement.ui.impl

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.game.mobile.AchievementNotificationSelected
import com.netflix.cl.model.event.discrete.game.mobile.AchievementNotificationShown
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus

internal class AchievementNotificationLogger(val source: String?) {
    fun notifyShown(achievements: List<Achievement>) {
        Logger.logEvent(
            AchievementNotificationShown(
                AppView.achievementUnlockedNotification,
                Array(achievements.size) { i -> achievements[i].id },
                buildMetadata(achievements),
                null,
                source
            )
        )
    }

    /**
     * Same payload as notifyShown, plus the select command.
     */
    fun notifySelected(achievements: List<Achievement>) {
        Logger.logEvent(
            AchievementNotificationSelected(
                AppView.achievementUnlockedNotification,
                CommandValue.SelectCommand,
                Array(achievements.size) { i -> achievements[i].id },
                buildMetadata(achievements),
                null,
                source
            )
        )
    }

    private companion object {
        /**
         * Returns null for a null or empty list. Example: A locked, B unlocked and C with another
         * status give claimable [A], all [A, B, C], completed [B]; statuses other than Locked and
         * Unlocked appear only in the full list.
         */
        fun buildMetadata(achievements: List<Achievement>?): AchievementMetadata? {
            if (achievements.isNullOrEmpty()) return null

            val claimableAchievements = achievements.filter { it.status is AchievementStatus.Locked }
            val completedAchievements = achievements.filter { it.status is AchievementStatus.Unlocked }

            return AchievementMetadata(
                claimableAchievements.map { it.id }.toTypedArray(),
                achievements.map { it.id }.toTypedArray(),
                completedAchievements.map { it.id }.toTypedArray()
            )
        }
    }
}
