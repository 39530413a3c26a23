package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/***
 * A callback that resumes a continuation with the outcome of a signup step.
 *
 * @param continuation
 * the continuation to be invoked.
 */
class SignupStepContinuationCallbackB(private val continuation: CancellableContinuation<StatusWithFlowState>) : UserAgent.NgpSignupStepCallback {
    override fun onStepSuccess(signupFlowState: SignupFlowState?) {
        continuation.resume(StatusWithFlowState(AppHolder.OK, signupFlowState))
    }

    override fun onStepFailure(res: Status, signupFlowState: SignupFlowState?) {
        continuation.resume(StatusWithFlowState(res, signupFlowState))
    }
}
