package com.netflix.games.social.ui.viewmodels

import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.LoadingSocialState

/**
 * Lambda to reset the friend profile state to idle
 */
internal class ShowEmptyState(
    private val viewModel: BaseViewModel,
    private val parentView: AppView,
) {
    operator fun invoke() {
        // Resets only the friend profile state, paired with the parent view.
        viewModel.friendProfileState.value = parentView to LoadingSocialState
    }
}
