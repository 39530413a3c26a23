package com.netflix.mediaclient.service.user.volley

import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

/** Gets the outcome of a sign-up registration submit (SignupStateFetcher): the flow's next state, or why it failed. */
interface SignInCallback {
    fun onSignInFailure(errors: Status, signupFlowState: SignupFlowState?)

    fun onSignInSuccess(signupFlowState: SignupFlowState?)
}
