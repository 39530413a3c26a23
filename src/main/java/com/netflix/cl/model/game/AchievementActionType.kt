/*
 * Kinds of achievement request: unlock, read receipt, or listing achievements.
 */
package com.netflix.cl.model.game

enum class AchievementActionType {
    achievementUnlock, achievementReadReceipt, listAchievements
}
