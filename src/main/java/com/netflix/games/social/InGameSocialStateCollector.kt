package com.netflix.games.social

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow

internal class InGameSocialStateCollector(private val activity: InGameSocialActivity) {
    // Finishes the activity whenever the view model emits a non-null value.
    suspend fun invoke(coroutineScope: CoroutineScope) {
        // A StateFlow sends its current value first, so a non-null value already present finishes
        // at once.
        activity.inGameSocialViewModel.refreshSignal.asStateFlow().collect {
            if (it != null) {
                activity.finish()
            }
        }
    }
}
