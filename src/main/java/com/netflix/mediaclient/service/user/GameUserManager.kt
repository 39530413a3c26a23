package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.LoginConfigResult
import com.netflix.mediaclient.ui.api.RegistrationConfigResult
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields

/**
 * The user agent as the SDK's screens use it (UserAgentHolder): login, sign-up steps, logout and
 * profiles, each answered when the user agent is done; found by this type
 * (NetflixPlatformProvider.waitForAgent).
 */
interface GameUserManager {
    suspend fun getLoginConfig(): LoginConfigResult

    suspend fun getRegistrationConfig(): RegistrationConfigResult

    suspend fun submitSignupRegistration(flowId: String, fields: NGPSignupRegistrationInputFields): StatusWithFlowState

    suspend fun confirmSignupAccount(flowId: String, fields: NGPSignupAccountConfirmInputFields): StatusWithFlowState

    suspend fun navigateSignupBack(flowId: String): StatusWithFlowState

    suspend fun continueSignupReturningAccount(flowId: String): StatusWithFlowState

    suspend fun loginUser(loginParams: LoginParams): UserAgent.LoginResult

    suspend fun logoutUser(): Status

    fun getAllProfiles(): Array<out UserProfile>?

    fun getCurrentProfile(): UserProfile?

    suspend fun selectProfile(profileId: String, pinCode: String?): UserAgent.ProfileSelectResult

    suspend fun refreshUser(): Status

    fun addStatusListener(listener: Callback)

    fun removeStatusListener(listener: Callback)

    /** Told when a login, a profile change or a logout completes; override what is needed. */
    open class Callback {
        open fun onLoginComplete(status: Status, profileId: String?, name: String?, signupFlowState: SignupFlowState?) {
        }

        open fun onProfileChangeComplete(status: Status, profileId: String?, name: String?, signupFlowState: SignupFlowState?) {
        }

        open fun onLogoutComplete(status: Status, message: String?) {
        }
    }
}
