/*
 * Fetches the registration config in the caller's context. It then switches to the view model's
 * main dispatcher and stores the config only if the status succeeded and a config came back.
 */
package com.netflix.mediaclient.ui.auth

import kotlinx.coroutines.withContext

internal suspend fun fetchRegistrationConfig(viewModel: SdkAuthViewModel) {
    val result = viewModel.repository.fetchRegistrationConfig()
    withContext(viewModel.mainDispatcher) {
        if (result.status.isSuccess()) {
            result.config?.let { viewModel.registrationConfig.postValue(it) }
        }
    }
}
