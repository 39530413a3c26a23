/*
 * Declares what the auth UI relies on to sign in, step through signup, fetch login and
 * registration configuration, manage profiles and track game-trial acceptance. Signup steps take a
 * flowKey, and most of them return a StatusWithFlowState, so a caller carries the same key from
 * one step to the next. fetchLastSignupFlowState reads back the latest SignupFlowState without
 * suspending. The three nested result classes pair a Status with the payload of a call. Each
 * builds its toString from labels that its companion's init block loads before any instance can
 * print.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import kotlinx.coroutines.flow.Flow

// Main repository
interface AuthRepository {
    /**
     * Login reports through StatusWithFlowState, the same result type as most signup steps, so
     * callers can handle both paths with one code path.
     */
    suspend fun login(loginParams: LoginParams): StatusWithFlowState
    suspend fun signupAccountConfirm(
        flowKey: String,
        ngpSignupConfirmInputFields: NGPSignupAccountConfirmInputFields
    ): StatusWithFlowState

    /**
     * Unlike the other signup steps, this returns FetchRegistrationSubmitResult, which holds the
     * inputFields next to the status and a flowState that may be null.
     */
    suspend fun signupRegistrationSubmit(
        flowKey: String,
        inputFields: NGPSignupRegistrationInputFields
    ): FetchRegistrationSubmitResult

    /**
     * Going back and continuing a returning account need only the flowKey; no input fields are
     * passed.
     */
    suspend fun signupNavigateBack(flowKey: String): StatusWithFlowState
    suspend fun signupReturningAccountContinue(flowKey: String): StatusWithFlowState
    /**
     * Both config fetches return a Status, a game-trial status and a nullable config, so callers
     * must check config for null before reading it.
     */
    suspend fun fetchLoginConfig(): FetchLoginConfigResult
    suspend fun fetchRegistrationConfig(): FetchRegistrationConfigResult
    suspend fun getProfilesList(): ProfilesResult

    suspend fun logout()
    suspend fun refreshProfiles(): Status
    /**
     * Not a suspend function, so it can be called outside a coroutine; the result is nullable and
     * callers must handle null.
     */
    fun fetchLastSignupFlowState(): SignupFlowState?

    suspend fun selectProfile(profileGuid: String, pin: String): UserAgent.SelectProfileResult
    /**
     * Logged-in state is exposed as a Flow of Booleans rather than as a single value.
     */
    fun loggedInsStatusFlow(): Flow<Boolean>

    /**
     * Both trial methods take a Context and do not suspend.
     */
    fun isEndOfTrial(context: Context): Boolean
    fun endOfTrialAccepted(context: Context)

    // config fetch results
    data class FetchLoginConfigResult(
        val status: Status,
        val gameTrialStatus: NGP_GameTrialStatus,
        val config: NgpLoginConfigurationQuery.Data?
    ) {
        // Labels come from the decoded string table
        override fun toString(): String {
            // Worked example: with status S, trial status T and a null config, the output is
            // header + S + label + T + label + "null" + ")", because StringBuilder prints a null
            // reference as "null".
            return StringBuilder(toStringHeader).append(status).append(labelBeforeGameTrialStatus)
                .append(gameTrialStatus).append(labelBeforeConfig).append(config).append(')').toString()
        }

        companion object {
            private var statusParamName: String = ""
            private var labelBeforeConfig: String = ""
            private var labelBeforeGameTrialStatus: String = ""
            private var gameTrialStatusParamName: String = ""
            private var toStringHeader: String = ""
            /**
             * Runs once when the companion is initialized, so the labels are filled before the
             * first toString reads them.
             */
            init { initStrings() }
            /**
             * With clearCaches true, the nested initStrings() call uses the default false and
             * assigns every label, then this call assigns them all again. With false, each label
             * is assigned once and there is no recursion.
             */
            fun initStrings(clearCaches: Boolean = false) {
                if (clearCaches) initStrings()
                statusParamName = SdkAuthActivity.decodeString("")
                labelBeforeConfig = SdkAuthActivity.decodeString("")
                labelBeforeGameTrialStatus = SdkAuthActivity.decodeString("")
                gameTrialStatusParamName = SdkAuthActivity.decodeString("")
                toStringHeader = SdkAuthActivity.decodeString("")
            }
        }
    }

    /**
     * Same shape as FetchLoginConfigResult, but config holds registration-mutation data instead of
     * login-query data.
     */
    data class FetchRegistrationConfigResult(
        val status: Status,
        val gameTrialStatus: NGP_GameTrialStatus,
        val config: NgpRegistrationConfigurationMutation.Data?
    ) {
        // Labels come from the decoded string table
        override fun toString(): String {
            // Fields print in declaration order, with the same layout as the login result.
            return StringBuilder(toStringHeader).append(status).append(labelBeforeGameTrialStatus)
                .append(gameTrialStatus).append(labelBeforeConfig).append(config).append(')').toString()
        }

        companion object {
            private var statusParamName: String = ""
            private var labelBeforeConfig: String = ""
            private var labelBeforeGameTrialStatus: String = ""
            private var gameTrialStatusParamName: String = ""
            private var toStringHeader: String = ""
            init { initStrings() }
            /**
             * The labels are loaded in a different order than in the login result; only the values
             * assigned matter, and the recursion rule for clearCaches is the same.
             */
            fun initStrings(clearCaches: Boolean = false) {
                if (clearCaches) initStrings()
                labelBeforeConfig = SdkAuthActivity.decodeString("")
                toStringHeader = SdkAuthActivity.decodeString("")
                gameTrialStatusParamName = SdkAuthActivity.decodeString("")
                labelBeforeGameTrialStatus = SdkAuthActivity.decodeString("")
                statusParamName = SdkAuthActivity.decodeString("")
            }
        }
    }

    data class FetchRegistrationSubmitResult(
        val status: Status,
        val inputFields: NGPSignupRegistrationInputFields,
        val flowState: SignupFlowState?
    ) {
        // Labels come from the decoded string table
        override fun toString(): String {
            // Prints status, inputFields and flowState in that order, each after its label; a null
            // flowState appears as "null".
            return StringBuilder(toStringHeader).append(status).append(labelBeforeInputFields)
                .append(inputFields).append(labelBeforeFlowState).append(flowState).append(')').toString()
        }

        companion object {
            private var statusParamName: String = ""
            private var inputFieldsParamName: String = ""
            private var labelBeforeFlowState: String = ""
            private var labelBeforeInputFields: String = ""
            private var toStringHeader: String = ""
            init { initStrings() }
            /**
             * Passing true repeats every assignment once more through the nested default call.
             */
            fun initStrings(clearCaches: Boolean = false) {
                if (clearCaches) initStrings()
                labelBeforeInputFields = SdkAuthActivity.decodeString("")
                labelBeforeFlowState = SdkAuthActivity.decodeString("")
                statusParamName = SdkAuthActivity.decodeString("")
                inputFieldsParamName = SdkAuthActivity.decodeString("")
                toStringHeader = SdkAuthActivity.decodeString("")
            }
        }
    }
}
