/*
 * Creates SocialViewModel for ViewModelProvider, passing in the repository and app view the
 * factory holds.
 */
package com.netflix.games.social.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.impl.SocialRepoImpl

public class SocialViewModelFactory(val socialRepo: SocialRepoImpl, val appView: AppView) : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    return when {
      // Also matches a request for any supertype of SocialViewModel; any other class throws.
      modelClass.isAssignableFrom(SocialViewModel::class.java) -> {
        SocialViewModel(
          socialRepo,
          appView
        ) as T
      }
      else -> throw IllegalArgumentException("Unknown ViewModel class")
    }
  }
}
