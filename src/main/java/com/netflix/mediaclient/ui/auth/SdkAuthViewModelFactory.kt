/*
 * Builds SdkAuthViewModel instances for a SavedStateRegistryOwner, pairing each new model with a
 * fresh SdkAuthRepository and the SavedStateHandle the base factory supplies; requests for any
 * other class throw IllegalArgumentException.
 */
package com.netflix.mediaclient.ui.auth

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class SdkAuthViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    public override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // isAssignableFrom accepts SdkAuthViewModel itself or any supertype of it, which is what
        // makes the unchecked cast to T hold.
        if (modelClass.isAssignableFrom(SdkAuthViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SdkAuthViewModel(
                SdkAuthRepository(),
                handle
            ) as T
        }

        throw IllegalArgumentException(assignableErrorMessage)
    }

    private companion object {
        val assignableErrorMessage = SdkAuthActivity.KZ("")
    }
}
