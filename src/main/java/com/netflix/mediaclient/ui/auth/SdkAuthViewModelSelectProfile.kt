/*
 * Splits a profile selection result into its status and profile, then hands both to
 * handleProfileSelectionResponse.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.service.user.UserAgent

internal suspend fun SdkAuthViewModel.handleSelectProfileResult(
    result: UserAgent.ProfileSelectionResult
) {
    handleProfileSelectionResponse(
        result.status,
        result.profile
    )
}
