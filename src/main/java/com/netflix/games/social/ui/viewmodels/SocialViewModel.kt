/*
 * Holds the social screen's state: suggested players from the repository's agent, a UI state that
 * starts at DefaultSocialState, and the running search job. The suggested-players flow keeps its
 * upstream for 5000 ms after the last subscriber leaves and drops its null start value, so
 * collectors see nothing until the first load. Events go to a UiEventDispatcher, which writes
 * uiState and searchJob.
 */
package com.netflix.games.social.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.cl.SocialClImpl
import com.netflix.games.social.db.toUiModel
import com.netflix.games.social.ui.DefaultSocialState
import com.netflix.games.social.ui.SocialState
import com.netflix.games.social.ui.impl.SocialRepoImpl
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

internal class SocialViewModel(
  socialRepo: SocialRepoImpl,
  appView: AppView
) : BaseViewModel(socialRepo, appView, SocialClImpl()) {

  /**
   * UiEventDispatcher cancels and replaces this on each handle search.
   */
  var searchJob: Job? = null

  /**
   * Suggested friends sorted with [PlayerOrdering.comparator]
   */
  val playersFlow = socialRepo.agent.suggestedPlayersFlow().map { entries -> entries.map { it.toUiModel() } }
    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
    .filterNotNull()
    .let(::SortedPlayersFlow)
    .let(::SuggestedFriendsFlow)

  /**
   * Loading while a search runs, then Default or Fail.
   */
  val uiState = MutableStateFlow<SocialState>(DefaultSocialState)

  /**
   * One dispatcher per view model, returned by uiEventHandler for every event.
   */
  val eventHandler = UiEventDispatcher(this)
  override val uiEventHandler: UiEventHandler
    get() = eventHandler

  override suspend fun checkResultsSucceeded(): Boolean {
    // loadSuggestedFriends runs on the IO dispatcher, off the caller's thread.
    return withContext(Dispatchers.IO) {
      val result = socialRepo.loadSuggestedFriends()
      // True only when loadSuggestedFriends reports no error.
      result.error == null
    }
  }
}
