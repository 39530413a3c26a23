/*
 * Passes a profiles result's status and profile list unchanged to the view model's handleResponse.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.ui.api.ProfilesResult

internal fun applyProfilesResult(viewModel: SdkAuthViewModel, result: ProfilesResult) {
    viewModel.handleResponse(
        result.status,
        result.profileList
    )
}
