/*
 * Adapts a sign-in callback to a signup step callback. Each outcome is logged with the owning
 * workflow's name, recorded as a SignInFailed or SignInSucceeded event with password auth type,
 * and then forwarded with the same status and flow state.
 */
package com.netflix.mediaclient.service.user

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.SignInFailed
import com.netflix.cl.model.event.discrete.game.SignInSucceeded
import com.netflix.cl.model.game.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.volley.SignInCallback
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

class SignInLoggingCallback(
    private val owner: SignupStepWorkflow,
    private val callback: UserAgent.NgpSignupStepCallback
) : SignInCallback {
    override fun onSignInFailure(errors: Status, signupFlowState: SignupFlowState?) {
        Log.d(TAG, "${owner.name}${FAILURE_LOG_INFIX}$errors")
        // The event is logged before the step callback runs, so it is recorded even if that
        // callback throws.
        Logger.INSTANCE.logEvent(SignInFailed(AuthType.password))
        callback.onStepFailure(errors, signupFlowState)
    }

    override fun onSignInSuccess(signupFlowState: SignupFlowState?) {
        Log.d(TAG, "${owner.name}${SUCCESS_LOG_SUFFIX}")
        Logger.INSTANCE.logEvent(SignInSucceeded(AuthType.password))
        callback.onStepSuccess(signupFlowState)
    }

    private companion object {
        val TAG: String = StringDecoder.Tex("")
        val FAILURE_LOG_INFIX: String = StringDecoder.Tex("")
        val SUCCESS_LOG_SUFFIX: String = StringDecoder.Tex("")
    }
}
