/*
 * Implements AuthRepository by forwarding login, logout, profile and signup-flow calls to a
 * GameUserManager that is awaited from NetflixPlatformProvider and cached in a field. Each suspend
 * method first awaits that manager. When none is available, it returns a result built from
 * AppHolder.DEFAULT_STATUS with null or empty data instead of throwing. Login, logout and
 * successful signup steps write the flow state into SdkLastSignupFlowState, and
 * fetchLastSignupFlowState reads it back. A lazily built callbackFlow turns the manager's login
 * and logout callbacks into a stream of logged-in booleans.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.mediaclient.util.PrefsUtils
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class SdkAuthRepository : AuthRepository {
    companion object {
        /**
         * Emits the success flag of every login completion, and false on each successful logout. A
         * failed logout emits nothing. trySend is used because the callbacks are plain functions
         * that cannot suspend, so a send that cannot be delivered is dropped.
         */
        fun createLoggedInFlow(repository: SdkAuthRepository): Flow<Boolean> = callbackFlow {
            val callback = object : GameUserManager.Callback() {
                override fun onLogoutComplete(status: Status, message: String?) {
                    super.onLogoutComplete(status, message)
                    if (status.isSuccess()) {
                        trySend(false)
                    }
                }

                override fun onLoginComplete(
                    status: Status,
                    profileId: String?,
                    name: String?,
                    signupFlowState: SignupFlowState?
                ) {
                    super.onLoginComplete(status, profileId, name, signupFlowState)
                    trySend(status.isSuccess())
                }
            }
            // The listener is registered only after the manager has been awaited, so completions
            // before that point are not seen. With a null manager, no listener is added and the
            // flow emits nothing until it is closed.
            val gameUserManager = repository.waitForGameUserManager()
            gameUserManager?.addStatusListener(callback)
            // awaitClose keeps the producer open until the collector cancels, then removes the
            // listener so the manager stops calling into this flow.
            awaitClose { unregisterCallback(gameUserManager, callback) }
        }

        /**
         * Logs whether a manager was present, then removes the listener. A null manager skips the
         * removal, which matches the case where nothing was added.
         */
        private fun unregisterCallback(gameUserManager: GameUserManager?, callback: GameUserManager.Callback) {
            Log.error(
                SdkAuthActivity.decodeString(""),
                StringBuilder(SdkAuthActivity.decodeString("")).append(gameUserManager != null).toString()
            )
            gameUserManager?.removeStatusListener(callback)
        }
    }

    /**
     * Set on the first non-null lookup. A null result is not kept, so later calls wait for the
     * agent again.
     */
    private var gameUserManager: GameUserManager? = null
    /**
     * lazy makes loggedInsStatusFlow return one shared cold Flow. Each collector still runs the
     * callbackFlow block separately and registers its own listener.
     */
    private val loggedInFlowLazy = lazy { createLoggedInFlow(this) }

    private suspend fun waitForGameUserManager(): GameUserManager? =
        if (gameUserManager != null) {
            // The explicit cast is needed because a mutable property does not smart-cast after the
            // null check.
            gameUserManager as GameUserManager
        } else {
            gameUserManager = NetflixPlatformProvider.waitForAgent<GameUserManager>(
                GameUserManager::class.java
            )
            if (gameUserManager == null) {
                Log.error(
                    SdkAuthActivity.decodeString(""),
                    SdkAuthActivity.decodeString("")
                )
            }
            gameUserManager
        }

    override fun loggedInsStatusFlow(): Flow<Boolean> = loggedInFlowLazy.value


    /**
     * The returned signup flow state is stored whether or not the login status is a success.
     */
    override suspend fun login(loginParams: LoginParams): StatusWithFlowState {
        waitForGameUserManager()?.let {
            val status = it.loginUser(loginParams)
            SdkLastSignupFlowState.setLastSignupFlowState(status.signupFlowState)
            return StatusWithFlowState(status.status, status.signupFlowState)
        }
        return StatusWithFlowState(
            AppHolder.DEFAULT_STATUS,
            null
        )
    }

    /**
     * The stored flow state is cleared after logoutUser returns. Its outcome is not checked.
     */
    override suspend fun logout() {
        waitForGameUserManager()?.let {
            it.logoutUser()
            SdkLastSignupFlowState.setLastSignupFlowState(null)
        }
    }

    /**
     * Reports SUCCESS_STATUS whenever a manager exists, even if it has no profiles. A null profile
     * array becomes an empty list.
     */
    override suspend fun getProfilesList(): ProfilesResult {
        waitForGameUserManager()?.let {
            return ProfilesResult(
                AppHolder.SUCCESS_STATUS,
                it.getAllProfiles()?.toList() ?: emptyList(),
                it.getCurrentProfile()
            )
        }
        return ProfilesResult(
            AppHolder.DEFAULT_STATUS,
            emptyList(),
            null
        )
    }

    override suspend fun refreshProfiles(): Status {
        waitForGameUserManager()?.let {
            return it.refreshUser()
        }
        return AppHolder.DEFAULT_STATUS
    }

    /**
     * The current profile is read after selectProfile returns. It is whatever the manager reports
     * at that moment, whatever the result status is.
     */
    override suspend fun selectProfile(profileGuid: String, pin: String): UserAgent.SelectProfileResult {
        waitForGameUserManager()?.let {
            val result = it.selectProfile(profileGuid, pin)
            return UserAgent.SelectProfileResult(result.status, it.getCurrentProfile())
        }
        return UserAgent.SelectProfileResult(AppHolder.DEFAULT_STATUS, null)
    }

    override suspend fun fetchLoginConfig(): AuthRepository.FetchLoginConfigResult {
        waitForGameUserManager()?.let {
            val fetchLoginConfig = it.getLoginConfig()
            return AuthRepository.FetchLoginConfigResult(
                fetchLoginConfig.status,
                fetchLoginConfig.gameTrialStatus,
                fetchLoginConfig.response)
        }
        // Without a manager, the trial status falls back to NONE and the response to null.
        return AuthRepository.FetchLoginConfigResult(
            AppHolder.DEFAULT_STATUS,
            NGP_GameTrialStatus.NONE,
            null
        )
    }

    override suspend fun fetchRegistrationConfig(): AuthRepository.FetchRegistrationConfigResult {
        waitForGameUserManager()?.let {
            val fetchRegistrationConfig = it.getRegistrationConfig()
            // The signup-init marker is set after the fetch returns, whatever its status.
            SdkLastSignupFlowState.setSignupInit()
            return AuthRepository.FetchRegistrationConfigResult(
                fetchRegistrationConfig.status,
                fetchRegistrationConfig.gameTrialStatus,
                fetchRegistrationConfig.response
            )
        }
        return AuthRepository.FetchRegistrationConfigResult(
            AppHolder.DEFAULT_STATUS,
            NGP_GameTrialStatus.NONE,
            null
        )
    }

    /**
     * inputFields is echoed back on every path, including the no-manager fallback, so the caller
     * gets its own input again.
     */
    override suspend fun signupRegistrationSubmit(
        flowKey: String,
        inputFields: NGPSignupRegistrationInputFields
    ): AuthRepository.FetchRegistrationSubmitResult {
        waitForGameUserManager()?.let {
            val registrationSubmitResult = it.submitSignupRegistration(flowKey, inputFields)
            // Only a successful submit replaces the stored state. A failed submit leaves the
            // previous step recorded.
            if (registrationSubmitResult.status.isSuccess()) {
                SdkLastSignupFlowState.setLastSignupFlowState(
                    registrationSubmitResult.flowState)
            }
            return AuthRepository.FetchRegistrationSubmitResult(
                registrationSubmitResult.status,
                inputFields,
                registrationSubmitResult.flowState
            )
        }
        return AuthRepository.FetchRegistrationSubmitResult(
            AppHolder.DEFAULT_STATUS,
            inputFields,
            null
        )
    }

    override suspend fun signupAccountConfirm(
        flowKey: String,
        ngpSignupConfirmInputFields: NGPSignupAccountConfirmInputFields
    ): StatusWithFlowState {
        waitForGameUserManager()?.let {
            val signupAccountConfirmResult = it.confirmSignupAccount(flowKey, ngpSignupConfirmInputFields)
            // A successful confirmation clears the stored state, the same as logout does.
            if (signupAccountConfirmResult.status.isSuccess()) {
                SdkLastSignupFlowState.setLastSignupFlowState(null)
            }
            return signupAccountConfirmResult
        }
        return StatusWithFlowState(AppHolder.DEFAULT_STATUS, null)
    }

    override suspend fun signupNavigateBack(flowKey: String): StatusWithFlowState {
        waitForGameUserManager()?.let {
            val navigateBackResult = it.navigateSignupBack(flowKey)
            // As with the submit, only a successful back-navigation overwrites the stored step.
            if (navigateBackResult.status.isSuccess()) {
                SdkLastSignupFlowState.setLastSignupFlowState(
                    navigateBackResult.flowState)
            }
            return navigateBackResult
        }
        return StatusWithFlowState(AppHolder.DEFAULT_STATUS, null)
    }

    override suspend fun signupReturningAccountContinue(flowKey: String): StatusWithFlowState {
        waitForGameUserManager()?.let {
            val signupAccountContinueResult = it.continueSignupReturningAccount(flowKey)
            // A failed continue leaves the previously stored flow state in place.
            if (signupAccountContinueResult.status.isSuccess()) {
                SdkLastSignupFlowState.setLastSignupFlowState(
                    signupAccountContinueResult.flowState)
            }
            return signupAccountContinueResult
        }
        return StatusWithFlowState(AppHolder.DEFAULT_STATUS, null)
    }

    /**
     * Reads a boolean preference through PrefsUtils.getBoolean2 using a key from decodeString.
     */
    override fun isEndOfTrial(context: Context): Boolean =
        PrefsUtils.getBoolean2(context, SdkAuthActivity.decodeString(""))

    override fun endOfTrialAccepted(context: Context) {
        // Writes false under a key from decodeString through PrefsUtils.putBoolean.
        PrefsUtils.putBoolean(context, SdkAuthActivity.decodeString(""), false)
    }

    /**
     * Returns whatever the latest login, logout, signup-init or successful signup step left in
     * SdkLastSignupFlowState.
     */
    override fun fetchLastSignupFlowState(): SignupFlowState? {
        return SdkLastSignupFlowState.getLastSignupFlowState()
    }
}
