package com.netflix.mediaclient.ui.auth

import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

/**
 * The last sign-up flow state the backend answered with, kept for the auth pages between steps
 * (a page shown again after a rotation or a return reads it back).
 */
object SdkLastSignupFlowState {
    @Volatile
    private var lastSignupFlowState: SignupFlowState? = null

    fun setLastSignupFlowState(flowState: SignupFlowState?) {
        lastSignupFlowState = flowState
    }

    fun getLastSignupFlowState(): SignupFlowState? = lastSignupFlowState

    /** A new registration configuration starts a new flow: no step of an earlier one is kept. */
    fun setSignupInit() {
        lastSignupFlowState = null
    }
}
