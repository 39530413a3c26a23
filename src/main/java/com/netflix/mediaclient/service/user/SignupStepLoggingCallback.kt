/*
 * Adapts a signup step result callback to a step callback. Both outcomes are logged with the
 * owning workflow's name and forwarded with the same status and flow state, and success also sets
 * a boolean preference to true before forwarding.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.volley.SignupStepResultCallback
import com.netflix.mediaclient.util.PrefsUtils
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

class SignupStepLoggingCallback(
    private val owner: SignupStepWorkflow,
    private val callback: UserAgent.NgpSignupStepCallback
) : SignupStepResultCallback {
    override fun onFailure(result: Status, signupFlowState: SignupFlowState?) {
        Log.d(TAG, "${owner.name}${FAILURE_LOG_INFIX}$result")
        callback.onStepFailure(result, signupFlowState)
    }

    override fun onSuccess(signupFlowState: SignupFlowState?) {
        Log.d(TAG, "${owner.name}${SUCCESS_LOG_SUFFIX}")
        // Only success writes this flag; a failure leaves it as it was.
        PrefsUtils.putBoolean(owner.agent.baseContext, PREF_KEY, true)
        callback.onStepSuccess(signupFlowState)
    }

    private companion object {
        val TAG: String = StringDecoder.Tex("")
        val FAILURE_LOG_INFIX: String = StringDecoder.Tex("")
        val SUCCESS_LOG_SUFFIX: String = StringDecoder.Tex("")
        val PREF_KEY: String = StringDecoder.Tex("")
    }
}
