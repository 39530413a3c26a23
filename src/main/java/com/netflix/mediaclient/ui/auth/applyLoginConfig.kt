/*
 * Copies the country list from a successful login-config fetch into the view model. A failed
 * result, a null config or null countries leave it unchanged.
 */
package com.netflix.mediaclient.ui.auth

internal fun applyLoginConfig(
    viewModel: SdkAuthViewModel,
    result: AuthRepository.FetchLoginConfigResult
) {
    if (result.status.isSuccess()) {
        val config = result.config
        if (config != null) {
            config.countries?.let { c -> viewModel.countries.postValue(c) }
        }
    }
}
