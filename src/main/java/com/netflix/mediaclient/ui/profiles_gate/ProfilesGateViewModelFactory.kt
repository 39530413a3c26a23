/*
 * Builds ProfilesGateViewModel instances for ViewModelProvider, each with a new
 * ProfilesGateRepositoryImpl, and throws IllegalArgumentException for other requested classes.
 */
package com.netflix.mediaclient.ui.profiles_gate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ProfilesGateViewModelFactory : ViewModelProvider.Factory {
    companion object {
        private lateinit var modelClassParamName: String
        private lateinit var unsupportedModelMessage: String

        /**
         * Runs when the companion is first initialised, so the message is set before create can
         * throw.
         */
        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(pass2: Boolean) {
            // With pass2 true, the assignments run once through the recursive call and then again
            // below.
            if (pass2) initStrings(false)
            modelClassParamName = ProfilesGateRepositoryImpl.decodeString("")
            unsupportedModelMessage =
                ProfilesGateRepositoryImpl.decodeString("")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes when modelClass is ProfilesGateViewModel or a supertype such as
        // ViewModel::class.java; an unrelated ViewModel subclass throws.
        if (!modelClass.isAssignableFrom(ProfilesGateViewModel::class.java)) {
            throw IllegalArgumentException(unsupportedModelMessage)
        }
        return ProfilesGateViewModel(ProfilesGateRepositoryImpl()) as T
    }
}
