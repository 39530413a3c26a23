package com.netflix.mediaclient.service.user

import com.netflix.games.player.access.CheckAccessResult
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields

/**
 * The platform's user agent (UserAgentImpl): the signed-in user and profiles, sign-in, sign-up
 * steps, sign-out and profile selection.
 */
interface UserAgent {
    /** The host app's context and client values, as the platform was started with them. */
    val clientContext: PlatformClientContext

    /** The repository the user's GraphQL operations go through (the network agent's). */
    val graphQLRepository: GraphQLRepository

    val isUserLoggedIn: Boolean

    fun addListener(userStatusListener: UserStatusListener)

    fun removeListener(userStatusListener: UserStatusListener)

    val allProfiles: Array<UserProfile>?

    fun getCurrentAppLanguage(): String

    fun getCurrentPlayerId(): String?

    val currentProfile: UserProfile?

    val currentProfileGuid: String?

    val userState: UserState

    fun isCurrentProfileActivated(): Boolean

    fun isNonMember(): Boolean

    fun isProfileReadyToUse(): Boolean

    fun shouldShowProfileGateOrMenu(): Boolean

    fun oneTimeDeleteUserData(): Boolean

    fun onGamerAccessTokenRenewed(token: String?)

    fun setPreferredLanguage(preferredLanguage: String)

    fun requestMslLogout()

    /** Who the MSL requests are sent for: the current user. */
    fun getMSLUserCredentialRegistry(): MSLUserCredentialRegistry

    /** Who the MSL requests are sent for when they name a user (by [guid]); null when that user is unknown. */
    fun getMSLUserCredentialRegistry(guid: String?): MSLUserCredentialRegistry?

    /** Signs in with [params] (password or OAuth2); the result names the signed-in profile, or where sign-up stands. */
    suspend fun loginUser(params: LoginParams): LoginResult

    suspend fun logoutUser(): Status

    suspend fun requestSharedLogout(): Status

    suspend fun requestNgpAccessLogout(reason: LogoutReason): Status

    suspend fun performSharedLogoutCheck(): Boolean

    /** Starts the single sign-on flow for a signed-out player and answers the access it ends with. */
    suspend fun startSsoFlow(): CheckAccessResult

    suspend fun refreshProfiles(closeJumpGate: Boolean)

    /** Reads the account and its profiles from the server again; how that went. */
    suspend fun refreshUser(): Status

    suspend fun selectProfile(profileGuid: String, pin: String): Status

    suspend fun setHandle(handle: String): Status

    /** The login configuration (reCAPTCHA site key...), cached or fetched, given to [callback]. */
    fun getNgpLoginConfiguration(callback: NgpLoginConfigCallback)

    /** The sign-up configuration (fields, consents, plans), cached or fetched, given to [callback]. */
    fun getNgpRegistrationConfiguration(callback: NgpRegistrationConfigCallback)

    /** Sends the sign-up registration page ([input]) of the flow [steppingToken] names. */
    fun signupRegistrationSubmit(steppingToken: String, input: NGPSignupRegistrationInputFields, callback: NgpSignupStepCallback)

    /** Confirms the new account ([input]) in the sign-up flow [steppingToken] names. */
    fun signupAccountConfirm(steppingToken: String, input: NGPSignupAccountConfirmInputFields, callback: NgpSignupStepCallback)

    /** Goes on with an account the sign-up flow found for the player. */
    fun signupReturningAccountContinue(steppingToken: String, callback: NgpSignupStepCallback)

    /** Goes one page back in the sign-up flow. */
    fun signupNavigateBack(steppingToken: String, callback: NgpSignupStepCallback)

    interface NgpLoginConfigCallback {
        fun onLoginConfigSuccess(response: NgpLoginConfigurationQuery.Data)

        fun onLoginConfigFail(res: Status)
    }

    enum class LogoutReason {
        USER_INITIATED,
        SHARED_LOGOUT,
        MSL_LOGOUT,
        SESSION_INVALID,
        NGP_ACCESS_LOGOUT,
        LOGOUT_SUGGESTED,
        LOCAL_ONLY,
        ACCESS_REVOKED
    }

    /**
     * Who plays: nobody (login), a signed-in account whose profile is still to choose (profile
     * gate: none current, PIN-locked and not unlocked, or no gamer tokens yet), or a signed-in
     * account with its chosen profile's gamer tokens (access). The callers name the last one
     * LOGGED_IN / SIGNED_IN too, and a missing profile NO_PROFILE.
     */
    enum class UserState {
        NOT_LOGGED_IN,
        PROFILE_NOT_SELECTED,
        PROFILE_SELECTED;

        companion object {
            @JvmField val LOGGED_IN = PROFILE_SELECTED
            @JvmField val SIGNED_IN = PROFILE_SELECTED
            @JvmField val NO_PROFILE = PROFILE_NOT_SELECTED
        }
    }

    /** How a sign-in ended: its status, the signed-in profile, and where sign-up stands when it needs more steps. */
    data class LoginResult(
        val status: Status,
        val profileGuid: String?,
        val profileName: String?,
        val signupFlowState: SignupFlowState?
    )

    /** How a profile switch ended: its status and the profile now in use. */
    data class ProfileSelectResult(val status: Status, val profileGuid: String?, val profileName: String?)

    /** Told how a sign-up step ended and where the sign-up flow stands after it. */
    interface NgpSignupStepCallback {
        fun onStepSuccess(signupFlowState: SignupFlowState?)

        fun onStepFailure(status: Status, signupFlowState: SignupFlowState?)
    }

    /** Told the sign-up configuration (fields, consents, plans) or why it could not be had. */
    interface NgpRegistrationConfigCallback {
        fun onRegistrationConfigSuccess(response: NgpRegistrationConfigurationMutation.Data)

        fun onRegistrationConfigFail(res: Status)
    }

    data class SelectProfileResult(val status: Status, val profile: UserProfile?)

    data class ProfileSelectionResult(val status: Status, val profile: UserProfile?)
}
