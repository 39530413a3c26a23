/*
 * Lets ViewModelProvider build a SocialWebViewModel around the given bridge; a request for any
 * other view model class throws IllegalArgumentException.
 */
package com.netflix.games.social.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.social.ui.webview.SocialWebBridge2

class SocialWebViewModelFactory(private val socialWebView: SocialWebBridge2) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, such as ViewModel itself.
        if (modelClass.isAssignableFrom(SocialWebViewModel::class.java)) {
            return SocialWebViewModel(socialWebView) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
