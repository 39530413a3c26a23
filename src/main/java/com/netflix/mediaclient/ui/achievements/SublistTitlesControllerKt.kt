/*
 * Maps an achievement's status to the sublist it belongs in, Locked to LOCKED and Unlocked to
 * UNLOCKED. The JvmName fixes the class name that Java callers see.
 */
@file:JvmName("SublistTitlesControllerKt")

package com.netflix.mediaclient.ui.achievements

import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus

fun AchievementStatus.getSublistType(): SublistTitlesController.SublistType = when (this) {
    is AchievementStatus.Locked -> SublistTitlesController.SublistType.LOCKED
    is AchievementStatus.Unlocked -> SublistTitlesController.SublistType.UNLOCKED
}
