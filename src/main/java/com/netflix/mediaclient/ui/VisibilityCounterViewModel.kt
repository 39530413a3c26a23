/*
 * Ties UiVisibilityManager's activity counter to this ViewModel's lifetime, incrementing once at
 * creation and decrementing once in onCleared.
 */
package com.netflix.mediaclient.ui

import androidx.lifecycle.ViewModel
import com.netflix.mediaclient.Log

class VisibilityCounterViewModel : ViewModel() {

    companion object {}

    init {
        Log.debug(NetflixActivitySessionKeyGenerator.decrypt(""), NetflixActivitySessionKeyGenerator.decrypt(""))
        UiVisibilityManager.incrementActivityCounter()
    }

    override fun onCleared() {
        super.onCleared()
        Log.debug(NetflixActivitySessionKeyGenerator.decrypt(""), NetflixActivitySessionKeyGenerator.decrypt(""))
        UiVisibilityManager.decrementActivityCounter()
    }
}
