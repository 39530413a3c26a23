package com.netflix.mediaclient.ui.achievements

import com.netflix.games.progression.achievements.uiInfra.api.models.ToStringHelperWithSuffix
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement

/**
 * State of the achievements screens.
 *
 * @param achievements The ordered list of achievements to display.
 */
data class AchievementsState(
    val offline: Boolean = false,
    val achievements: List<Achievement> = emptyList(),
) {
    override fun toString(): String = ToStringHelperWithSuffix.appendAndClose(
        StringBuilder(AchievementsViewModel.wjq("")).append(offline).append(AchievementsViewModel.wjq("")),
        achievements,
        ')'
    )
}
