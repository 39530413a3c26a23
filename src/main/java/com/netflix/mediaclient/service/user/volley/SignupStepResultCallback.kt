package com.netflix.mediaclient.service.user.volley

import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

/** Gets the outcome of a sign-up step (SignupStateLoader): the flow's next state, or why it failed. */
interface SignupStepResultCallback {
    fun onFailure(result: Status, signupFlowState: SignupFlowState?)

    fun onSuccess(signupFlowState: SignupFlowState?)
}
