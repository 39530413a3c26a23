/*
 * Builds PlayerListViewModel instances from the given repository and app view for a
 * ViewModelProvider. Requesting any class that is neither PlayerListViewModel nor one of its
 * supertypes throws IllegalArgumentException.
 */
package com.netflix.games.social.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.impl.SocialRepoImpl

class PlayerListViewModelFactory (val socialRepo: SocialRepoImpl, val appView: AppView) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(PlayerListViewModel::class.java)) {
            PlayerListViewModel(socialRepo, appView) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
