/*
 * Forwards a login outcome, its status and optional signup flow state, unchanged to the view
 * model's handleLoginResponse.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

internal suspend fun SdkAuthViewModel.handleLoginResult(
    status: Status,
    flowState: SignupFlowState?
) {
    handleLoginResponse(status, flowState)
}
