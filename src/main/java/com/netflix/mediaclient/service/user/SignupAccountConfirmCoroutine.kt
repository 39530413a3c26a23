/*
 * Runs the account-confirm signup step as a suspending call and reports the outcome to a step
 * callback. run builds a SignupAccountConfirmer from the owning workflow's context and GraphQL
 * repository, awaits confirmAccount, and branches on the result type. A failure is forwarded as
 * is. A success carrying account fields is turned into AccountProfiles and synced through the
 * workflow, and only a successful sync sets the preference flag and reports success. Every path
 * calls the callback exactly once.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.service.user.volley.SignupAccountConfirmer
import com.netflix.mediaclient.service.user.volley.SignupResult
import com.netflix.mediaclient.service.webclient.model.leafs.AccountProfiles
import com.netflix.mediaclient.util.PrefsUtils
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields

class SignupAccountConfirmCoroutine(
    private val owner: SignupAccountConfirmWorkflow,
    private val email: String,
    private val inputFields: NGPSignupAccountConfirmInputFields,
    private val callback: UserAgent.NgpSignupStepCallback
) {
    suspend fun run() {
        val accountConfirmer = SignupAccountConfirmer(
            owner.agent.baseContext,
            owner.agent.graphQLRepository,
            email,
            inputFields
        )

        when (val accountConfirmResult = accountConfirmer.confirmAccount()) {
            is SignupResult.Failure -> {            // 케이스 구조란 우리가 보통 생각하는 스위치문 - 매칭되는 케이스가 나올 때 까지 when 구문 내부에서 차례차례 쪼개 내려가면서 실행됨.
                val signupErrors = accountConfirmResult.status
                val signupFlowState = accountConfirmResult.state

                Log.d(TAG, "${owner.name}$STATUS_INFIX$signupErrors")
                callback.onStepFailure(signupErrors, signupFlowState)
            }

            is SignupResult.Success -> {
                val signupFlowState = accountConfirmResult.state
                val accountFields = accountConfirmResult.accountFields
                // accountFields may be null; then accountProfiles stays null, and the else branch
                // below reports failure even though the confirm call succeeded.
                val accountProfiles = accountFields?.let {
                    AccountProfiles(
                        it.ownerGuid,
                        it.profiles,
                        it.isNonMember
                    )
                }
                accountProfiles?.let {
                    Log.d(PROFILES_LOG_TAG, "$PROFILES_LOG_PREFIX$it")
                }

                if (accountProfiles != null) {
                    // The sync's returned status decides the outcome. On failure, that same status
                    // goes to the callback, together with the flow state taken from the confirm
                    // result.
                    val result = owner.syncUserAndProfiles(accountProfiles)
                    if (result.isSuccess()) {
                        Log.d(TAG, "${owner.name}$SYNC_SUCCESS_LOG_SUFFIX")
                        Log.d(TAG, "${owner.name}$STEP_SUCCESS_LOG_SUFFIX")
                        // The flag under PREF_KEY is set to true only on this path, and before
                        // success is reported.
                        PrefsUtils.putBoolean(owner.agent.baseContext, PREF_KEY, true)
                        callback.onStepSuccess(signupFlowState)
                    } else {
                        Log.e(TAG, "${owner.name}$SYNC_FAILURE_LOG_SUFFIX")
                        Log.d(TAG, "${owner.name}$STATUS_INFIX$result")
                        callback.onStepFailure(result, signupFlowState)
                    }
                } else {
                    // No account data came back, so the step ends with an error status
                    Log.d(TAG, "$RESULT_LOG_PREFIX$accountConfirmResult$RESULT_LOG_SUFFIX")
                    // The confirm call itself succeeded, so it gave no error status to pass on,
                    // and AppHolder.UNKNOWN is sent with the flow state instead.
                    val status = AppHolder.UNKNOWN
                    Log.d(TAG, "${owner.name}$STATUS_INFIX$status")
                    callback.onStepFailure(status, signupFlowState)
                }
            }
        }
    }

    private companion object {
        /**
         * Log tags, message fragments and the preference key, each produced by StringDecoder.Tex.
         */
        val TAG: String = StringDecoder.Tex("")
        val STATUS_INFIX: String = StringDecoder.Tex("")
        val PROFILES_LOG_TAG: String = StringDecoder.Tex("")
        val PROFILES_LOG_PREFIX: String = StringDecoder.Tex("")
        val RESULT_LOG_PREFIX: String = StringDecoder.Tex("")
        val RESULT_LOG_SUFFIX: String = StringDecoder.Tex("")
        val SYNC_SUCCESS_LOG_SUFFIX: String = StringDecoder.Tex("")
        val STEP_SUCCESS_LOG_SUFFIX: String = StringDecoder.Tex("")
        val SYNC_FAILURE_LOG_SUFFIX: String = StringDecoder.Tex("")
        val PREF_KEY: String = StringDecoder.Tex("")
    }
}
