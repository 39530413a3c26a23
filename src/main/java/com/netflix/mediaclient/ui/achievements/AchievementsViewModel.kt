/*
 * Exposes the achievements screen's data as LiveData: the full list, an unlocked list, a locked
 * list, an unlocked-of-total count and a Loading/Loaded event. fetchAchievements collects a shared
 * flow from the repo that asks for both hidden and shown achievements. Each emission rewrites all
 * three list states and the count, then posts Loaded. handleNetworkChange changes only the offline
 * flag of each state. Both paths go through updateState, which merges a partial change into the
 * current value, so a list update and an offline update never wipe each other out.
 */
package com.netflix.mediaclient.ui.achievements

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.games.progression.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.games.progression.achievements.uiInfra.api.models.Hidden
import com.netflix.games.progression.achievements.uiInfra.api.models.Shown
import com.netflix.mediaclient.LogContext
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AchievementsViewModel(repo: AchievementsRepo) : ViewModel() {
    sealed class Event {
        object Loading : Event()
        object Loaded : Event()
    }

    /**
     * stateIn with a null start value keeps one upstream collection alive until five seconds after
     * the last collector stops. filterNotNull drops that start value, so collectors only ever
     * receive real lists.
     */
    private val achievementsFlow = repo
        .getAchievements(AchievementFilter(listOf(Hidden, Shown)))
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
        .filterNotNull()

    val navigateTo = MutableLiveData<Event>()

    private val allAchievementsState = MutableLiveData(AchievementsState())
    val allAchievements: LiveData<AchievementsState> = allAchievementsState

    private val unlockedAchievementsState = MutableLiveData(AchievementsState())
    val unlockedAchievements: LiveData<AchievementsState> = unlockedAchievementsState

    private val lockedAchievementsState = MutableLiveData(AchievementsState())
    val lockedAchievements: LiveData<AchievementsState> = lockedAchievementsState

    private val achievementCountState = MutableLiveData<AchievementCount>()
    val achievementCount: LiveData<AchievementCount> = achievementCountState

    /**
     * Loading is set synchronously before the launch. The collection then runs inside
     * viewModelScope until the view model is cleared.
     */
    fun fetchAchievements() {
        navigateTo.value = Event.Loading
        viewModelScope.launch {
            achievementsFlow.collect { allAchievements ->
                allAchievementsState.value = updateState(allAchievementsState, achievements = allAchievements)

                // The exhaustive when in getSublistType shows that Locked and Unlocked cover every
                // status, so each achievement lands in exactly one of these two lists.
                val unlockedAchievements = allAchievements.filter { it.status is AchievementStatus.Unlocked }
                val lockedAchievements = allAchievements.filter { it.status is AchievementStatus.Locked }

                unlockedAchievementsState.value = updateState(
                    unlockedAchievementsState, achievements = unlockedAchievements
                )
                lockedAchievementsState.value = updateState(
                    lockedAchievementsState, achievements = lockedAchievements
                )

                // The count is unlocked out of total. For example, 3 unlocked among 10
                // achievements gives AchievementCount(3, 10).
                achievementCountState.value = AchievementCount(
                    unlockedAchievements.size,
                    allAchievements.size
                )

                navigateTo.value = Event.Loaded
            }
        }
    }

    // Copies the current state, replacing only the values that are given
    private fun updateState(
        data: MutableLiveData<AchievementsState>,
        offline: Boolean? = null,
        achievements: List<Achievement>? = null
    ): AchievementsState {
        // A LiveData that holds no value falls back to a default state, so the copy below always
        // has a base.
        var newState = data.value ?: AchievementsState()
        offline?.let { newState = newState.copy(offline = it) }
        achievements?.let { newState = newState.copy(achievements = it) }
        return newState
    }

    /**
     * Only the offline flag changes here, and the lists are kept. On disconnect, Loaded is posted
     * so the screen leaves its loading state even if no data arrives. Reconnecting posts no event.
     */
    fun handleNetworkChange(disconnected: Boolean) {
        allAchievementsState.value = updateState(allAchievementsState, offline = disconnected)
        unlockedAchievementsState.value = updateState(unlockedAchievementsState, offline = disconnected)
        lockedAchievementsState.value = updateState(lockedAchievementsState, offline = disconnected)
        if (disconnected) {
            navigateTo.value = Event.Loaded
        }
    }

    companion object : LogContext("") {
        /** Decoder of the achievements screen's hidden strings; it returns its input. */
        @JvmStatic
        fun wjq(input: String): String = input
    }
}
