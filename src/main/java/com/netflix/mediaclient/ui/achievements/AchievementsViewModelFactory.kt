/*
 * A ViewModelProvider factory that builds AchievementsViewModel around the given repo and throws
 * for any requested class it cannot satisfy.
 */
package com.netflix.mediaclient.ui.achievements

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo

class AchievementsViewModelFactory(
    private val repo: AchievementsRepo
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This passes when AchievementsViewModel or one of its supertypes, such as ViewModel, is
        // requested.
        if (!modelClass.isAssignableFrom(AchievementsViewModel::class.java)) {
            throw IllegalArgumentException("")
        }
        @Suppress("UNCHECKED_CAST")
        return AchievementsViewModel(repo = repo) as T
    }
}
