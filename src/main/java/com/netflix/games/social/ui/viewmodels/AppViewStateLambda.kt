/*
 * Sets the view model's player profile state to the given app view paired with LoadingSocialState.
 */
package com.netflix.games.social.ui.viewmodels

import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.LoadingSocialState

class AppViewStateLambda(private val viewModel: BaseViewModel, private val appView: AppView) {
    fun invoke() {
        viewModel.playerProfileState.value = Pair(appView, LoadingSocialState)
    }
}
