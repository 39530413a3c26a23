package com.netflix.mediaclient.ui.achievements

import com.netflix.depp.impl.pinot.model.ListFormatter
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
    override fun toString(): String = ListFormatter.appendAndClose(
        StringBuilder(AchievementsViewModel.wjq("")).append(offline).append(AchievementsViewModel.wjq("")),
        achievements,
        ')'
    )
}
