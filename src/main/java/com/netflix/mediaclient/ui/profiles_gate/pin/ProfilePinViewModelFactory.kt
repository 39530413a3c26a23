/*
 * Builds ProfilePinViewModel with a new ProfilePinRepository when the requested class is
 * ProfilePinViewModel or a supertype of it, and throws IllegalArgumentException for any other
 * class.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ProfilePinViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ProfilePinViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ProfilePinViewModel(repository = ProfilePinRepository()) as T
        }
        throw IllegalArgumentException(ProfilePinDialogFragment.pW(""))
    }
}
