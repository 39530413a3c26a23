/*
 * Creates view models on request from a ViewModelProvider, passing each one the repository and
 * AppView held by this factory; only BlockedPlayersViewModel can be built.
 */
package com.netflix.games.social.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.impl.SocialRepoImpl

class SocialViewModelFactory2(
    private val socialRepo: SocialRepoImpl,
    private val appView: AppView
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also true when modelClass is a supertype, such as ViewModel itself.
        if (modelClass.isAssignableFrom(BlockedPlayersViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return BlockedPlayersViewModel(socialRepo, appView) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
