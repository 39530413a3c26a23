/*
 * Passes a profile-refresh status straight to the view model's handleRefreshProfilesResponse.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.android.app.Status

internal suspend fun SdkAuthViewModel.handleRefreshProfilesResult(status: Status) {
    handleRefreshProfilesResponse(status)
}
