/*
 * Adapts a UserAgent to the GameUserManager interface as an agent that runs on
 * Dispatchers.Default. startAgent looks up the UserAgent in the agent registry and reports that
 * init is done. Every other method except the two profile getters uses that agent directly, so
 * startAgent must run first. Callback-based UserAgent calls (login and registration config, signup
 * steps) become suspending calls through suspendCancellableCoroutine. Calls that already suspend
 * are passed straight through. Each suspending method turns a TimeoutCancellationException into a
 * fallback result that carries a status from AppHolder.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.android.app.DetailedStatusException
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentBase
import com.netflix.mediaclient.service.AgentRegistry
import com.netflix.mediaclient.service.config.ConfigAgent
import com.netflix.mediaclient.service.config.ConfigAgent2
import com.netflix.mediaclient.service.user.UserAgent.LoginResult
import com.netflix.mediaclient.service.user.UserAgent.ProfileSelectResult
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.LoginConfigResult
import com.netflix.mediaclient.ui.api.RegistrationConfigResult
import com.netflix.mediaclient.ui.api.StatusWithFlowState

import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

class UserAgentHolder(context: PlatformClientContext, dependencies: List<*>) :
    AgentBase(context, dependencies, Dispatchers.Default),
    GameUserManager {
    /**
     * Set only in startAgent. Reading it earlier throws UninitializedPropertyAccessException,
     * which is why the profile getters check isInitialized first.
     */
    lateinit var userAgent: UserAgent
    /**
     * Copied from the companion when the holder is built. The companion's init has already run by
     * then, so the value is set, but a later initStrings call won't change this copy.
     */
    private val agentName = managerAgentName
    /**
     * Maps each caller callback to the wrapper registered with userAgent. removeStatusListener
     * needs the same wrapper object to unregister it.
     */
    val listeners = HashMap<GameUserManager.Callback, UserStatusListener>()

    /**
     * Fails with a cast exception if the registry returns something that isn't a UserAgent.
     */
    override fun startAgent() {
        val agent: UserAgent =
            agentRegistry.getAgent(UserAgent::class.java) as UserAgent
        this.userAgent = agent
        initCompleted(AppHolder.agentInitStatus)
    }

    /**
     * The continuation goes to LoginConfigCallback together with this holder. The coroutine stays
     * suspended until that callback resumes or cancels it.
     */
    override suspend fun getLoginConfig(): LoginConfigResult = try {
        suspendCancellableCoroutine { continuation ->
            val callback = LoginConfigCallback(continuation, this)

            this.userAgent.getNgpLoginConfiguration(callback)
        }
    } catch (e: TimeoutCancellationException) {
        // Even on timeout, the fallback includes the current game trial status, so it still
        // queries ConfigAgent.
        LoginConfigResult(
            AppHolder.statusCallback,
            getGameTrialStatus(),
            null
        )
    }

    override suspend fun submitSignupRegistration(
        flowId: String,
        fields: NGPSignupRegistrationInputFields
    ): StatusWithFlowState {
        // Logs the flow id after signupLogPrefix before the step is submitted.
        Log.d(logTag, signupLogPrefix + flowId)
        return try {
            suspendCancellableCoroutine { continuation ->
                val signupSubmissionCallback = SignupStepContinuationCallbackC(continuation)
                userAgent.signupRegistrationSubmit(flowId, fields, signupSubmissionCallback)
            }
        } catch (e: TimeoutCancellationException) {
            // On timeout, the fallback flow state is null, so callers get only the AppHolder
            // status and no next step.
            StatusWithFlowState(AppHolder.statusCallback, null)
        }
    }

    override suspend fun continueSignupReturningAccount(flowId: String): StatusWithFlowState = try {
        suspendCancellableCoroutine { continuation ->
            val signupSubmissionCallback = SignupStepContinuationCallbackD(continuation)
            userAgent.signupReturningAccountContinue(flowId, signupSubmissionCallback)
        }
    } catch (e: TimeoutCancellationException) {
        StatusWithFlowState(AppHolder.statusCallback, null)
    }

    override suspend fun navigateSignupBack(flowId: String): StatusWithFlowState = try {
        suspendCancellableCoroutine { continuation ->
            val signupSubmissionCallback = SignupStepContinuationCallbackB(continuation)
            userAgent.signupNavigateBack(flowId, signupSubmissionCallback)
        }
    } catch (e: TimeoutCancellationException) {
        StatusWithFlowState(AppHolder.statusCallback, null)
    }

    override suspend fun confirmSignupAccount(
        flowId: String,
        fields: NGPSignupAccountConfirmInputFields
    ): StatusWithFlowState = try {
        suspendCancellableCoroutine { continuation ->
            val signupSubmissionCallback = SignupStepContinuationCallback(continuation)
            userAgent.signupAccountConfirm(flowId, fields, signupSubmissionCallback)
        }
    } catch (e: TimeoutCancellationException) {
        StatusWithFlowState(AppHolder.statusCallback, null)
    }

    override suspend fun getRegistrationConfig(): RegistrationConfigResult = try {
        suspendCancellableCoroutine { continuation ->
            val callback = RegistrationConfigCallback(continuation, this)
            userAgent.getNgpRegistrationConfiguration(callback)
        }
    } catch (e: TimeoutCancellationException) {
        RegistrationConfigResult(AppHolder.statusCallback, getGameTrialStatus(), null)
    }

    /**
     * Reads the trial status from the registry's ConfigAgent. It throws ClassCastException if that
     * agent is not also a ConfigAgent2.
     */
    fun getGameTrialStatus(): NGP_GameTrialStatus {
        val configAgent = agentRegistry.getAgent(ConfigAgent::class.java) as ConfigAgent
        return (configAgent as ConfigAgent2).gameTrialStatus
    }

    override suspend fun loginUser(loginParams: LoginParams): LoginResult = try {
        // This call already suspends, so no callback bridge is needed; only the timeout is mapped.
        userAgent.loginUser(loginParams)
    } catch (e: TimeoutCancellationException) {
        // The login fallback uses AppHolder.statusDetailed rather than statusCallback and leaves
        // the other three fields null.
        LoginResult(AppHolder.statusDetailed, null, null, null)
    }

    override suspend fun logoutUser(): Status = try {
        userAgent.logoutUser()
    } catch (e: TimeoutCancellationException) {
        AppHolder.statusCallback
    }

    /**
     * Returns null instead of throwing when startAgent has not yet set userAgent.
     */
    override fun getAllProfiles(): Array<out UserProfile>? =
        if (::userAgent.isInitialized) userAgent.allProfiles else null

    override fun getCurrentProfile(): UserProfile? =
        if (::userAgent.isInitialized) userAgent.currentProfile else null

    override suspend fun selectProfile(
        profileId: String,
        pinCode: String?
    ): ProfileSelectResult = try {
        // A null pinCode is passed as an empty string.
        val status = userAgent.selectProfile(profileId, pinCode.orEmpty())
        // The guid and name are read after selection finishes, so they describe whatever profile
        // is current at that moment.
        ProfileSelectResult(status, userAgent.currentProfileGuid, userAgent.currentProfile?.profileName)
    } catch (e: TimeoutCancellationException) {
        ProfileSelectResult(AppHolder.statusCallback, null, null)
    }

    override suspend fun refreshUser(): Status = try {
        // Only the status code of the refresh result is kept.
        val statusCode: StatusCode = userAgent.refreshUser().statusCode
        // A new DetailedStatusException is built from just that code and returned as the Status.
        DetailedStatusException(statusCode)
    } catch (e: TimeoutCancellationException) {
        AppHolder.statusCallback
    }

    override fun addStatusListener(listener: GameUserManager.Callback) {
        // Wraps the caller's callback together with this holder.
        val profileStatusListener = ProfileStatusListener(this, listener)
        // The wrapper is stored before it is registered, so it can be found again on removal.
        this.listeners[listener] = profileStatusListener
        this.userAgent.addListener(profileStatusListener)
    }

    override fun removeStatusListener(listener: GameUserManager.Callback) {
        val profileListener = this.listeners[listener]
        // A callback that was never added finds no wrapper, and the call does nothing.
        if (profileListener != null) {
            userAgent.removeListener(profileListener)
        }
    }

    override fun getAgentName(): String {
        return this.agentName
    }

    companion object {
        /**
         * These fields are filled by initStrings, which runs from the companion's init the first
         * time the class is used.
         */
        lateinit var configAgentName: String
        lateinit var managerAgentName: String
        lateinit var signupLogPrefix: String
        lateinit var logTag: String
        lateinit var userAgentName: String

        init {
            initStrings(false)
        }

        // Decodes the string constants used by this class.
        fun initStrings(z: Boolean) {
            if (z) {
                initStrings(false)
            }
            // Every call reassigns these fields. A holder built earlier keeps the agentName it
            // copied at construction.
            configAgentName = StringDecryptor.Tex("")
            StringDecryptor.Tex("")
            managerAgentName = StringDecryptor.Tex("")
            StringDecryptor.Tex("")
            StringDecryptor.Tex("")
            StringDecryptor.Tex("")
            StringDecryptor.Tex("")
            StringDecryptor.Tex("")
            StringDecryptor.Tex("")
            StringDecryptor.Tex("")
            StringDecryptor.Tex("")
            signupLogPrefix = StringDecryptor.Tex("")
            StringDecryptor.Tex("")
            StringDecryptor.Tex("")
            StringDecryptor.Tex("")
            logTag = StringDecryptor.Tex("")
            userAgentName = StringDecryptor.Tex("")
        }
    }
}
