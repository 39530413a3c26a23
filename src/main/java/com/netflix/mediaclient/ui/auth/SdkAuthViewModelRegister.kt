/*
 * Unpacks a registration submit result into status, input fields and flow state for
 * handleRegisterSubmitResponse.
 */
package com.netflix.mediaclient.ui.auth

internal suspend fun SdkAuthViewModel.handleRegisterResult(
    result: AuthRepository.FetchRegistrationSubmitResult
) {
    handleRegisterSubmitResponse(
        result.status,
        result.inputFields,
        result.flowState
    )
}
