/*
 * Manages the signed-in user for the platform: it restores the persisted profiles, user info and
 * MSL user token, runs login, SSO, sign-up, profile selection and handle association through
 * helper workflows, and clears all user state on logout. Shared state lives in the UserSession
 * built in attach (profiles, current user, session store) and in the NGP configuration cache, and
 * listener notifications are posted through the main handler. attach must run before initialize,
 * because initialize reads the session that attach creates. The logout paths are serialized by
 * logoutMutex and the logoutInProgress flag that checkLogoutRequired tests, and all of them end in
 * onLoggedOut.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.ui.auth.SdkLastSignupFlowState
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import android.os.Handler
import android.os.Looper
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.mobile.SignedOut
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.internal.headless.HeadlessLogger
import com.netflix.games.player.access.AccessState
import com.netflix.games.player.access.CheckAccessResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.repository.EncryptedPreferenceStore
import com.netflix.mediaclient.service.AgentBase
import com.netflix.mediaclient.service.AgentHost
import com.netflix.mediaclient.service.AgentRegistry
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.SessionTracker
import com.netflix.mediaclient.service.config.ConfigAgent
import com.netflix.mediaclient.service.config.ConfigAgent2
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent2
import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.mediaclient.service.logging.LoggingAgent2
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.msl.MslAppbootAgent
import com.netflix.mediaclient.service.user.init.MslUserInfoInit
import com.netflix.mediaclient.service.user.init.NoUserInfoInit
import com.netflix.mediaclient.service.user.init.RecoveredUserInfoInit
import com.netflix.mediaclient.service.user.init.UserInfoInit
import com.netflix.mediaclient.service.user.volley.LoginConfigFetcher
import com.netflix.mediaclient.service.user.volley.LogoutRequest
import com.netflix.mediaclient.service.user.volley.RegistrationConfigFetcher
import com.netflix.mediaclient.service.user.volley.SignupStateFetcher
import com.netflix.mediaclient.service.user.volley.SignupStateLoader
import com.netflix.mediaclient.service.user.volley.SignupStepRunner
import com.netflix.mediaclient.service.webclient.model.leafs.UserInfo
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.game.menubutton.popupwindow.GameMenuButtonPopupWindow
import com.netflix.mediaclient.util.NetworkUtil
import com.netflix.mediaclient.util.PrefsEditor
import com.netflix.mediaclient.util.PrefsUtils
import com.netflix.mediaclient.util.StringUtils2
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.session.SessionAgent
import com.netflix.nfgsdk.internal.session.SessionAgentImpl
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.json.JSONException

/**
 * The context is force-unwrapped, so a null context throws NullPointerException before AgentBase
 * is constructed. The coroutines started with launch in this class have no receiver, so they run
 * in the agent's own scope.
 */
class UserAgentImpl(context: PlatformClientContext?, agentRegList: List<*>) : AgentBase(
    context!!, agentRegList, Dispatchers.Default
), UserAgent {
    /**
     * A one-shot flag read by oneTimeDeleteUserData, which reports true once and then clears it.
     * It is a plain field with no synchronization.
     */
    var deleteUserDataPending = false
    /**
     * Created in attach, and nearly every state accessor below reads through it, so using them
     * before attach throws UninitializedPropertyAccessException.
     */
    lateinit var session: UserSession
    /**
     * Created in initialize. loginUser, requestMslLogout and performClientLogout all use it, so
     * they must not run before initialize.
     */
    private lateinit var mslLogoutHelper: UserSsoManager
    private val logger = DefaultClLogger()
    /**
     * Taken from ConfigAgent2's postLoginNavigationManager in attach. shouldShowProfileGateOrMenu
     * casts it to UserConfigFlagsImpl.
     */
    private lateinit var configFlags: UserConfigFlags
    /**
     * Null until attach. The two configuration getters force-unwrap it, while onLoggedOut skips
     * the reset when it is null.
     */
    private var ngpConfigCache: UserConfigCache? = null
    /**
     * A concurrent key set, so listeners can be added or removed from any thread while a
     * notification iterates. Adding the same listener twice keeps only one entry.
     */
    internal val listeners: MutableSet<UserStatusListener> = ConcurrentHashMap.newKeySet()
    private val agentName = StringDecryptor.Tex("")
    /**
     * Set through getAndSet in checkLogoutRequired, so only one caller at a time gets past it. It
     * is cleared after the logout request and again at the start of login and sign-up submit, so a
     * flag left over from an earlier logout cannot block the next one.
     */
    private val logoutInProgress = AtomicBoolean(false)
    /**
     * Makes performClientLogout calls run one after another. requestMslLogout does not take this
     * lock.
     */
    private val logoutMutex = Mutex()

    /**
     * Looked up in the registry on every access. It needs agentRegistry to be set in attach, and
     * the !! throws if no NetworkAgent is registered.
     */
    override val graphQLRepository: GraphQLRepository
        get() = agentRegistry.getAgent(NetworkAgent::class.java)!!.getGraphQLRepository()

    // Each is null while the platform runs without that agent (it reads them from the registry).
    internal val loggingAgent: Lazy<LoggingAgent?> =
        lazy { (super.getHost() as AgentRegistry).getAgent(LoggingAgent::class.java) }
    internal val mslAgent: Lazy<MslAgent?> =
        lazy { (super.getHost() as AgentRegistry).getAgent(MslAgent::class.java) }
    /**
     * Only initialize reads it, casting it to DeviceAuthAgent2 to reach the ESN provider.
     */
    private val deviceAuthAgent: Lazy<DeviceAuthAgent?> =
        lazy { (super.getHost() as AgentRegistry).getAgent(DeviceAuthAgent::class.java) }

    /**
     * agentRegistry is assigned first because graphQLRepository and the lazy agent lookups read
     * it. A missing ConfigAgent throws IllegalArgumentException, and an agent that is not a
     * ConfigAgent2 throws ClassCastException. Reading mslAgent.value for the config cache resolves
     * that lazy lookup here, during attach.
     */
    override fun attach(agentRegistry: AgentRegistry) {
        this.agentRegistry = agentRegistry
        this.configFlags = ((agentRegistry.getAgent(ConfigAgent::class.java)
            ?: throw IllegalArgumentException(StringDecryptor.Tex(""))) as ConfigAgent2).postLoginNavigationManager.value
        session = UserSession(
            platformContext,
            mainHandler,
            agentRegistry,
            Dispatchers.IO + CoroutineName(StringDecryptor.Tex(""))
        )
        ngpConfigCache = UserConfigCache(
            baseContext,
            mslAgent.value
        )
    }

    /**
     * Returns null when the guid is blank, and also when the MSL agent is absent or holds no user
     * ID token for that guid, since a null from the safe call fails the != true test. Only a guid
     * with a token gets a new GuidCredentialRegistry. For example, "" gives null, and a guid with
     * a stored token gives a registry for that guid.
     */
    override fun getMSLUserCredentialRegistry(guid: String?): MSLUserCredentialRegistry? {
        val agent = mslAgent.value
        if (StringUtils2.isBlank(guid)) return null
        if ((agent as MslAppbootAgent?)?.hasUserIdToken(guid) != true) {
            Log.errorFormat(
                StringDecryptor.Tex(""),
                StringDecryptor.Tex(""),
                guid
            )
            return null
        }
        Log.debugFormat(StringDecryptor.Tex(""), StringDecryptor.Tex(""), guid)
        return GuidCredentialRegistry(guid)
    }

    /**
     * isNonMember is true when there is no current user. So if the trial has ENDED, userState is
     * LOGGED_IN and currentUser is null, the method opens the auth activity and returns OK without
     * logging out. Any other combination goes to performClientLogout with the given reason.
     */
    override suspend fun requestNgpAccessLogout(reason: UserAgent.LogoutReason): Status {
        val nonMember = isNonMember()
        // The !! throws NullPointerException if no ConfigAgent is registered. The cast below also
        // requires a ConfigAgent2.
        val configAgent = (super.getHost() as AgentRegistry).getAgent(ConfigAgent::class.java)!!
        val launchedExternalWebPage =
            (configAgent as ConfigAgent2).gameTrialStatus == NGP_GameTrialStatus.ENDED &&
                    nonMember && session.userState == UserAgent.UserState.LOGGED_IN
        Log.debug(
            StringDecryptor.Tex(""),
            StringDecryptor.Tex("") + launchedExternalWebPage + StringDecryptor.Tex("")
        )
        // A logged-in non-member whose game trial has ended is sent to the SDK auth screen instead of being logged out
        if (launchedExternalWebPage) {
            PrefsUtils.putBoolean(baseContext, StringDecryptor.Tex(""), true)
            SdkAuthActivity.startSdkAuthActivity(
                baseContext,
                NetflixActivitySessionKeyGenerator.generate(StringDecryptor.Tex(""))
            )
            return AppHolder.OK
        }
        return performClientLogout(reason)
    }

    override fun addListener(userStatusListener: UserStatusListener) {
        listeners.add(userStatusListener)
    }

    /*
        Removes persisted per-user preferences.
     */
    fun clearPersistedState() {
        // Three keys are removed directly through session.removePref. A fourth key is reset to
        // false through the editor, and only when it is not blank. The exception from putBoolean
        // is caught, so apply still runs at the end.
        val prefsEditor = PrefsEditor(session.context)
        session.removePref(session.context, StringDecryptor.Tex(""))
        session.removePref(session.context, StringDecryptor.Tex(""))
        session.removePref(session.context, StringDecryptor.Tex(""))
        val key = StringDecryptor.Tex("")
        if (StringUtils2.isBlank(key)) {
            Log.warn(StringDecryptor.Tex(""), StringDecryptor.Tex(""))
        } else {
            try {
                prefsEditor.editor.putBoolean(key, false)
            } catch (e: Throwable) {
                Log.exceptionFormat(StringDecryptor.Tex(""), StringDecryptor.Tex(""), e)
            }
        }
        prefsEditor.apply()
    }

    /**
     * Decides whether a logout may proceed; marks a logout as in progress when it may.
     */
    @Synchronized
    fun checkLogoutRequired(): ShouldLogoutWithStatus {
        if (!isReady) {
            Log.warn(
                StringDecryptor.Tex(""),
                StringDecryptor.Tex("")
            )
            val resultStatus = AppHolder.AGENT_NOT_READY
            // The event carries the status code's name and its numeric value as strings, along
            // with the current game-play session ID.
            Logger.INSTANCE.logEvent(
                ErrorOccurred(
                    null,
                    null,
                    ErrorType.identity,
                    ErrorDetails(
                        resultStatus.statusCode.name,
                        resultStatus.statusCode.value.toString(),
                        null,
                        null,
                        null,
                    ),
                    NetflixPlatformProvider.getGamePlaySessionId()
                )
            )
            return ShouldLogoutWithStatus(true, resultStatus)
        }
        if (!this.isUserLoggedIn) {
            Log.warn(
                StringDecryptor.Tex(""),
                StringDecryptor.Tex("")
            )
            return ShouldLogoutWithStatus(true, AppHolder.OK)
        }
        if (logoutInProgress.getAndSet(true)) {
            Log.warn(
                StringDecryptor.Tex(""),
                StringDecryptor.Tex("")
            )
            return ShouldLogoutWithStatus(true, AppHolder.OK)
        }
        return ShouldLogoutWithStatus(false, null)
    }

    override fun getAgentName(): String {
        return agentName
    }

    /**
     * Null when the session holds no profile list. Otherwise it is a new array copied from that
     * list.
     */
    override val allProfiles: Array<UserProfile>?
        get() = this.session.profiles?.toTypedArray()

    /**
     * Falls back to the locale manager's current language when there is no profile or its
     * primaryLanguage is blank. For example, a profile with primaryLanguage "" uses the device
     * locale. The !! throws if the locale has no language.
     */
    override fun getCurrentAppLanguage(): String {
        val profile: UserProfile? = currentProfile
        return if (profile == null || StringUtils2.isBlank(profile.primaryLanguage)) {
            LanguageSettings.getLocaleManager(baseContext).currentLocale.language!!
        } else profile.primaryLanguage!!
    }

    /**
     * The current profile's ucid, or null when no profile is selected.
     */
    override fun getCurrentPlayerId(): String? {
        return this.session.currentProfile?.ucid
    }

    override val currentProfile: UserProfile?
        get() = this.session.currentProfile

    override val currentProfileGuid: String?
        get() = currentProfile?.profileGuid

    /**
     * Returns the session's own store. The guid overload instead builds a new registry on each
     * call.
     */
    override fun getMSLUserCredentialRegistry(): MSLUserCredentialRegistry {
        return this.session.sessionStore
    }

    /**
     * The cache is served right away only when it holds data with a recaptcha site key and its age
     * is within cacheTtl. For example, with a TTL of 3600000 ms, data written 1000 ms ago is
     * returned at once, while data with no site key is not. Otherwise the callback is queued under
     * the list's lock for LoginConfigResponseHandler. A fetch starts even after a cache hit,
     * unless pendingLoginRequest is already set, so overlapping calls share one request in flight.
     */
    override fun getNgpLoginConfiguration(callback: UserAgent.NgpLoginConfigCallback) {
        val cache = ngpConfigCache!!
        val data = cache.readLoginCache()
        // Serve a fresh cached configuration right away, otherwise wait for the request
        if (data != null &&
            data.ngpLoginConfiguration?.recaptchaConfiguration?.siteKey != null &&
            System.currentTimeMillis() - cache.loginCacheTime <= cache.cacheTtl
        ) {
            Log.info(StringDecryptor.Tex(""), StringDecryptor.Tex(""))
            callback.onLoginConfigSuccess(data)
        } else {
            synchronized(cache.loginCallbacks) {
                cache.loginCallbacks.add(callback)
            }
        }
        if (cache.pendingLoginRequest != null) {
            Log.info(StringDecryptor.Tex(""), StringDecryptor.Tex(""))
        } else {
            val request = LoginConfigFetcher(
                cache.context,
                graphQLRepository,
                LoginConfigResponseHandler(cache)
            )
            cache.pendingLoginRequest = request
            request.fetchConfiguration()
        }
    }

    /**
     * Works like the login variant, but freshness depends only on the data and its age, with no
     * site-key check. For example, data 5000 ms old with a 3000 ms TTL is stale, so the callback
     * is queued and a fetch starts if none is pending.
     */
    override fun getNgpRegistrationConfiguration(callback: UserAgent.NgpRegistrationConfigCallback) {
        val cache = ngpConfigCache!!
        val data = cache.readRegistrationCache()
        if (data != null && System.currentTimeMillis() - cache.registrationCacheTime <= cache.cacheTtl) {
            Log.info(
                StringDecryptor.Tex(""),
                StringDecryptor.Tex("")
            )
            callback.onRegistrationConfigSuccess(data)
        } else {
            synchronized(cache.registrationCallbacks) {
                cache.registrationCallbacks.add(callback)
            }
        }
        if (cache.pendingRegistrationRequest != null) {
            Log.info(StringDecryptor.Tex(""), StringDecryptor.Tex(""))
        } else {
            val request = RegistrationConfigFetcher(
                cache.context,
                graphQLRepository,
                RegistrationConfigResponseHandler(cache)
            )
            cache.pendingRegistrationRequest = request
            request.fetchConfiguration()
        }
    }

    override val userState: UserAgent.UserState
        get() = session.userState

    override fun isCurrentProfileActivated(): Boolean {
        return this.session.currentProfileActivated
    }

    /**
     * A missing current user counts as a non-member.
     */
    override fun isNonMember(): Boolean {
        return session.currentUser?.isNonMember ?: true
    }

    /**
     * Both conditions must hold: logged in, and ProfileHandleUtils judges the current profile
     * ready. A null profile is passed straight to that check.
     */
    override fun isProfileReadyToUse(): Boolean {
        return (userState == UserAgent.UserState.LOGGED_IN
                && ProfileHandleUtils.isProfileReady(session.currentProfile))
    }

    /**
     * Any state other than NOT_LOGGED_IN counts as logged in.
     */
    override val isUserLoggedIn: Boolean
        get() = userState != UserAgent.UserState.NOT_LOGGED_IN

    /**
     * Writes a timestamp preference and commits it before the login starts. It then clears
     * logoutInProgress so a flag left by an earlier logout does not stop checkLogoutRequired
     * later.
     */
    override suspend fun loginUser(params: LoginParams): UserAgent.LoginResult {
        Log.debug(StringDecryptor.Tex(""), StringDecryptor.Tex(""))

        PrefsUtils.putLong(
            baseContext,
            StringDecryptor.Tex(""),
            System.currentTimeMillis()
        )
        PrefsUtils.commit2(baseContext)
        logoutInProgress.set(false)

        val loginWithCredentialWorkflow = LoginManager(
            this,
            mslAgent.value,
            logger,
        )

        // The credential login runs on the IO dispatcher, and this coroutine suspends until it
        // returns.
        val loginWithCredentialStatus: StatusWithFlowState = withContext(Dispatchers.IO) {
            loginWithCredentialWorkflow.login(params)
        }

        Log.debug(
            StringDecryptor.Tex(""),
            StringDecryptor.Tex("") + loginWithCredentialStatus
        )

        // Listeners are notified and the SSO refresh starts only when the login succeeded and the
        // session now holds a user. A success with no user skips both but still reports success
        // below.
        if (loginWithCredentialStatus.status.isSucceeded && session.currentUser != null) {
            UserStatusNotifier.notifyLoggedIn(mainHandler, listeners)
            mslLogoutHelper.runSsoRefreshOnIo()
        }

        // On success the guid and profile name come from the session and may be null. On failure
        // both are always null. The flow state is passed through in both cases.
        return if (loginWithCredentialStatus.status.isSucceeded) {
            UserAgent.LoginResult(
                loginWithCredentialStatus.status,
                session.currentUser?.userGuid,
                session.currentUser?.profileName,
                loginWithCredentialStatus.flowState
            )
        } else {
            UserAgent.LoginResult(
                loginWithCredentialStatus.status,
                null,
                null,
                loginWithCredentialStatus.flowState
            )
        }
    }

    override suspend fun logoutUser(): Status {
        return performClientLogout(UserAgent.LogoutReason.USER_INITIATED)
    }

    /**
     * Blank or null tokens, and calls made while no profile is selected, change nothing. Otherwise
     * the token is set on the profile and saved through session.updateProfile.
     */
    override fun onGamerAccessTokenRenewed(token: String?) {
        if (!StringUtils2.isBlank(token)) {
            val profile = currentProfile
            if (profile != null) {
                Log.info(
                    StringDecryptor.Tex(""),
                    StringDecryptor.Tex("")
                )
                profile.gamerAccessToken = token
                session.updateProfile(profile)
            }
        }
    }

    /**
     * Returns true at most once each time deleteUserDataPending is set, because the flag is
     * cleared before returning.
     */
    override fun oneTimeDeleteUserData(): Boolean {
        if (deleteUserDataPending) {
            deleteUserDataPending = false
            return true
        }
        return false
    }


    /**
     * If shared logout is disabled in config, it returns false without reading the store.
     * Otherwise it suspends until SharedLogoutCheckCallback resumes the continuation. A resume
     * that never comes leaves the caller suspended, and a second resume throws
     * IllegalStateException.
     */
    override suspend fun performSharedLogoutCheck(): Boolean {
        val configAgent = (super.getHost() as AgentRegistry).getAgent(ConfigAgent::class.java)!!
        val sdkAuthConfig =
            (configAgent as ConfigAgent2).configState.activeConfig.androidSdkConfig
        if (sdkAuthConfig?.isSharedLogoutDisabled == true) {
            Log.info(
                StringDecryptor.Tex(""),
                StringDecryptor.Tex("")
            )
            return false
        }
        return suspendCoroutine { continuation ->
            (super.getHost() as AgentRegistry).ngpStore.readLogoutStore(SharedLogoutCheckCallback(this, continuation))
        }
    }

    /**
     * Runs a full refresh on IO with closeJumpGate set to false and returns the refresher's
     * status.
     */
    override suspend fun refreshUser(): Status = withContext(Dispatchers.IO) {
        ProfileRefresher(this@UserAgentImpl).refresh(false)
    }

    /** Reads the account's profiles again, so the user's state follows what the server now holds. */
    internal suspend fun refreshUserState() {
        refreshUser()
    }

    /** Tells the user's listeners how a profile selection ended, and after a success that the user changed (its new current profile). */
    internal fun notifyProfileChanged(isSuccess: Boolean) {
        // onProfileChanged is posted to every listener on the main handler whatever the outcome,
        // and the user-changed notice follows only after a success.
        mainHandler.post { listeners.forEach { it.onProfileChanged(isSuccess) } }
        if (isSuccess) UserStatusNotifier.notifyUserChanged(mainHandler, listeners)
    }

    /**
     * Unlike refreshUser, this discards the refresher's result and passes closeJumpGate through.
     */
    override suspend fun refreshProfiles(closeJumpGate: Boolean) {
        Log.debug(StringDecryptor.Tex(""), StringDecryptor.Tex(""))
        val profileRefresher = ProfileRefresher(this)
        withContext(Dispatchers.IO) {
            profileRefresher.refresh(closeJumpGate)
        }
    }

    override fun removeListener(userStatusListener: UserStatusListener) {
        listeners.remove(userStatusListener)
    }

    /**
     * The SSO token is cleared first, even when checkLogoutRequired then says to skip. This path
     * takes no mutex and does not suspend. The network logout runs in a launched coroutine whose
     * status is not read, and logoutInProgress is cleared and onLoggedOut runs without waiting for
     * it.
     */
    override fun requestMslLogout() {
        val logoutHelper = mslLogoutHelper
        val logoutReason = StringDecryptor.Tex("")
        Log.debugFormat(
            StringDecryptor.Tex(""),
            StringDecryptor.Tex(""),
            logoutHelper.ssoToken,
            logoutReason
        )
        logoutHelper.updateSsoToken(
            null
        )
        Log.debug(StringDecryptor.Tex(""), StringDecryptor.Tex(""))

        if (checkLogoutRequired().shouldLogout) {
            return
        }
        val reason = UserAgent.LogoutReason.MSL_LOGOUT
        SessionTracker.setLogoutReason(reason.name)
        MslUserLogout(
            session.sessionStore.token,
            null,
            session.sessionStore
        )
        launch {
            LogoutRequest(graphQLRepository).execute()
        }
        logoutInProgress.set(false)

        Log.debug(StringDecryptor.Tex(""), StringDecryptor.Tex(""))
        onLoggedOut(reason)
    }

    /**
     * If shared logout is disabled, it returns OK without logging out. Otherwise
     * performClientLogout runs with SHARED_LOGOUT, which leaves the SSO token in place.
     */
    override suspend fun requestSharedLogout(): Status {
        val configAgent = (super.getHost() as AgentRegistry).getAgent(ConfigAgent::class.java)!!
        val sdkAuthConfig =
            (configAgent as ConfigAgent2).configState.activeConfig.androidSdkConfig
        if (sdkAuthConfig?.isSharedLogoutDisabled == true) {
            Log.info(StringDecryptor.Tex(""), StringDecryptor.Tex(""))
            return AppHolder.OK
        }
        return performClientLogout(UserAgent.LogoutReason.SHARED_LOGOUT)
    }

    /**
     * The online or offline selector is chosen by network availability at the moment of the call.
     * Both selectors get the same agents and return the status directly.
     */
    override suspend fun selectProfile(
        profileGuid: String,
        pin: String
    ): Status {
        HeadlessLogger.log(StringDecryptor.Tex(""), profileGuid, StringDecryptor.Tex(""))
        val profileSelector: ProfileSelector = if (NetworkUtil.isNetworkAvailable(baseContext))
            OnlineProfileSelector(
                this,
                mslAgent.value,
                loggingAgent.value
            )
        else OfflineProfileSelector(
            this,
            mslAgent.value,
            loggingAgent.value
        )
        return profileSelector.selectProfile(profileGuid, pin)
    }

    /**
     * Builds a new HandleAssociationManager on each call and runs the association on IO.
     */
    override suspend fun setHandle(handle: String): Status =
        withContext(Dispatchers.IO) {
            HandleAssociationManager(
                userAgent = this@UserAgentImpl,
                logger = logger,
                mslAgent = mslAgent.value
            ).associate(handle)
        }

    /**
     * Does nothing when no profile is selected.
     */
    override fun setPreferredLanguage(preferredLanguage: String) {
        currentProfile?.gamePreferredLanguage = preferredLanguage
    }

    /**
     * True if any one of the three sources asks for the gate or menu. The casts throw
     * ClassCastException if configFlags is some other implementation.
     */
    override fun shouldShowProfileGateOrMenu(): Boolean {
        return (session.shouldShowProfileGate()
                || (configFlags as UserConfigFlagsImpl).profileGateEnabled()
                || (configFlags as UserConfigFlagsImpl).profileMenuEnabled())
    }

    override fun signupAccountConfirm(
        steppingToken: String,
        input: NGPSignupAccountConfirmInputFields,
        callback: UserAgent.NgpSignupStepCallback,
    ) {
        // The workflow is built on the calling thread, and its work runs in a launched coroutine.
        // The method returns at once, and the result comes back through the callback.
        val workflow = SignupAccountConfirmWorkflow(
            mainHandler,
            this,
            mslAgent.value,
            logger
        )
        launch {
            workflow.signupAccountConfirm(steppingToken, input, callback)
        }
    }

    override fun signupNavigateBack(
        steppingToken: String,
        callback: UserAgent.NgpSignupStepCallback,
    ) {
        // Starts a step runner for the stepping token. The outcome is delivered to the callback.
        SignupStepRunner(baseContext, graphQLRepository, steppingToken, callback).start()
    }

    /**
     * Resets the timestamp and logoutInProgress in the same way loginUser does. Any existing token
     * in the session store is logged and then overwritten before the fetch starts. The caller's
     * callback is wrapped with the workflow in SignInLoggingCallback.
     */
    override fun signupRegistrationSubmit(
        steppingToken: String,
        input: NGPSignupRegistrationInputFields,
        callback: UserAgent.NgpSignupStepCallback,
    ) {
        PrefsUtils.putLong(
            baseContext,
            StringDecryptor.Tex(""),
            System.currentTimeMillis()
        )
        PrefsUtils.commit2(baseContext)
        logoutInProgress.set(false)

        val signUpContinuationCallback = SignupStepWorkflow(
            mainHandler,
            this,
            mslAgent.value,
            logger
        )

        val userId = session.sessionStore.token
        if (userId != null) {
            Log.warn(StringDecryptor.Tex(""), StringDecryptor.Tex("") + userId)
        }
        session.sessionStore.setToken(StringDecryptor.Tex(""))

        val continuationCallback = SignInLoggingCallback(signUpContinuationCallback, callback)
        SignupStateFetcher(
            baseContext,
            graphQLRepository,
            steppingToken,
            input,
            continuationCallback
        ).fetchSignupState()
    }

    /**
     * Unlike signupRegistrationSubmit, this leaves the session store's token and logoutInProgress
     * untouched. It wraps the workflow and callback in SignupStepLoggingCallback before loading
     * the state.
     */
    override fun signupReturningAccountContinue(
        steppingToken: String,
        callback: UserAgent.NgpSignupStepCallback,
    ) {
        val signUpContinuationCallback =
            SignupStepWorkflow(mainHandler, this, mslAgent.value, logger)
        val userId = session.sessionStore.token
        if (userId == null) {
            Log.warn(StringDecryptor.Tex(""), StringDecryptor.Tex("") + userId)
        }

        val continuationCallback = SignupStepLoggingCallback(
            signUpContinuationCallback, callback
        )

        SignupStateLoader(baseContext, graphQLRepository, steppingToken, continuationCallback).fetchSignupState()
    }

    /**
     * The timestamp is written before the config check, so it is recorded even when SSO is
     * disabled. The outcomes are: disabled gives SHOW_LOGIN_SCREEN with OK; success notifies
     * listeners and gives SHOW_PROFILE_GATE with ssoTokenSignIn; a missing, invalid or expired
     * token gives the login screen with OK and the code name, such as "SSO_TOKEN_EXPIRED"; any
     * other failure gives SHOW_ERROR carrying that status.
     */
    override suspend fun startSsoFlow(): CheckAccessResult {
        PrefsUtils.putLong(
            baseContext,
            StringDecryptor.Tex(""),
            System.currentTimeMillis()
        )
        PrefsUtils.commit2(baseContext)
        val configAgent = (super.getHost() as AgentRegistry).getAgent(ConfigAgent::class.java)!!
        val sdkAuthConfig =
            (configAgent as ConfigAgent2).configState.activeConfig.androidSdkConfig
        if (sdkAuthConfig?.isSsoDisabled == true) {
            Log.info(
                StringDecryptor.Tex(""),
                StringDecryptor.Tex("")
            )
            return CheckAccessResult(
                AccessState.SHOW_LOGIN_SCREEN,
                AppHolder.OK,
                StringDecryptor.Tex("")
            )
        }
        val manager =
            SsoSignInManager(this, mslAgent.value, (super.getHost() as AgentRegistry).ngpStore, logger)
        val status: Status = manager.signIn()
        Log.debug(StringDecryptor.Tex(""), StringDecryptor.Tex("") + status)
        return if (status.isSucceeded) {
            UserStatusNotifier.notifyLoggedIn(mainHandler, listeners)
            CheckAccessResult(
                AccessState.SHOW_PROFILE_GATE,
                AppHolder.OK, profileGateReason = ProfileGateReason.ssoTokenSignIn
            )
        } else if (status.statusCode === StatusCode.SSO_TOKEN_NOT_FOUND ||
            status.statusCode === StatusCode.SSO_TOKEN_INVALID ||
            status.statusCode === StatusCode.SSO_TOKEN_EXPIRED
        ) {
            CheckAccessResult(
                AccessState.SHOW_LOGIN_SCREEN,
                AppHolder.OK,
                status.statusCode.name,
            )
        } else CheckAccessResult(
            AccessState.SHOW_ERROR,
            status,
            StringDecryptor.Tex("")
        )
    }

    /**
     * Needs the session from attach. Parsing the stored profiles or user info may throw
     * JSONException, and the call stops there. The app-wide EncryptedPreferenceStore is replaced
     * only when a DeviceAuthAgent2 is present.
     */
    @Throws(JSONException::class)
    override fun initialize() {
        mslLogoutHelper = UserSsoManager(
            baseContext,
            super.getHost()
        )

        // make encrypted preference store available app wide
        (deviceAuthAgent.value as DeviceAuthAgent2?)?.let {
            EncryptedPreferenceStore.preferences = EncryptedPreferenceStore(baseContext, it.esnProvider)
        }

        val session = this.session
        // Profiles
        val profilesJson: String? = session.readPref(StringDecryptor.Tex(""))
        Log.debugFormat(
            StringDecryptor.Tex(""),
            StringDecryptor.Tex(""),
            profilesJson
        )
        // A missing profiles preference leaves session.profiles as it was and only logs a warning.
        if (profilesJson != null) {
            session.profiles = ProfileHandleUtils.parseProfiles(profilesJson)
        } else {
            Log.warn(
                StringDecryptor.Tex(""),
                StringDecryptor.Tex("")
            )
        }

        // User Info
        val userInfoJson: String? = session.readPref(StringDecryptor.Tex(""))
        Log.debugFormat(
            StringDecryptor.Tex(""),
            StringDecryptor.Tex(""),
            userInfoJson
        )
        var userInfo: UserInfo? = null
        // A stored value that is blank sets currentUser to null, clearing any earlier user. A
        // missing value leaves currentUser untouched.
        if (userInfoJson != null) {
            if (Log.enabled) {
                Log.debug(
                    StringDecryptor.Tex(""),
                    StringDecryptor.Tex("") + userInfoJson
                )
            }
            if (!StringUtils2.isBlank(userInfoJson)) {
                userInfo = UserInfo(userInfoJson)
                if (Log.enabled) {
                    Log.debug(StringDecryptor.Tex(""), StringDecryptor.Tex("") + userInfo)
                }
            }
            session.currentUser = userInfo
        } else {
            Log.warn(
                StringDecryptor.Tex(""),
                StringDecryptor.Tex("")
            )
        }

        // User ID (MSL)
        val userId = session.savedUserId
        Log.debugFormat(
            StringDecryptor.Tex(""),
            StringDecryptor.Tex(""),
            userId
        )

        // The stored user ID is restored into the session store and its credentials are registered
        // as PERSISTED only when the MSL agent holds a token for it. A null from the safe call
        // counts as no token.
        if ((session.mslAgent as MslAppbootAgent?)?.hasUserIdToken(userId) != true) {
            Log.debug(
                StringDecryptor.Tex(""),
                StringDecryptor.Tex("")
            )
        } else {
            Log.debug(
                StringDecryptor.Tex(""),
                StringDecryptor.Tex("")
            )
            // User (MSL user)
            session.sessionStore.setToken(userId)

            // Credential Registry
            session.setCredentials(userId, CredentialOrigin.PERSISTED)
        }

        val host: AgentHost = super.getHost()

        // Pick the user info initializer for the persisted user, if any
        val userId2 = this.session.savedUserId
        val noUser = StringUtils2.isBlank(userId2)
        Log.debugFormat(
            StringDecryptor.Tex(""),
            StringDecryptor.Tex(""),
            userId2,
            !noUser
        )
        // The initializer is chosen by the saved user ID. A blank ID gives NoUserInfoInit. An ID
        // the MSL agent has a token for gives MslUserInfoInit. Any other ID gives
        // RecoveredUserInfoInit, which is handed that ID.
        val fetcher: UserInfoInit
        if (noUser) {
            Log.debug(StringDecryptor.Tex(""), StringDecryptor.Tex(""))
            SessionTracker.initFlow = StringDecryptor.Tex("")
            fetcher = NoUserInfoInit(host)
        } else {
            Log.debug(StringDecryptor.Tex(""), StringDecryptor.Tex(""))
            Log.debugFormat(StringDecryptor.Tex(""), StringDecryptor.Tex(""), userId2)
            val registry = host as AgentRegistry
            if ((registry.getAgent(MslAgent::class.java) as MslAppbootAgent?)?.hasUserIdToken(userId2) == true) {
                SessionTracker.initFlow = StringDecryptor.Tex("")
                fetcher = MslUserInfoInit(registry)
            } else {
                SessionTracker.initFlow = StringDecryptor.Tex("")
                fetcher = RecoveredUserInfoInit(registry, userId2)
            }
        }
        // userAgent must be assigned before start, because the initializer is given this agent
        // only through that field.
        fetcher.userAgent = this
        fetcher.start()
    }

    /**
     * Calls are serialized by the mutex. If a second call waits while the first logs out, it then
     * finds the user logged out and returns OK. The return inside withLock leaves through the
     * lock's finally block, so the mutex is always released.
     */
    suspend fun performClientLogout(reason: UserAgent.LogoutReason): Status {
        val requestReason = StringDecryptor.Tex("")
        return logoutMutex.withLock {
            Log.debug(StringDecryptor.Tex(""), requestReason + reason)
            // Every reason except SHARED_LOGOUT clears the SSO token. This happens before
            // checkLogoutRequired, so even a call that ends up skipped clears it.
            if (reason != UserAgent.LogoutReason.SHARED_LOGOUT) {
                Log.debug(
                    StringDecryptor.Tex(""),
                    StringDecryptor.Tex("")
                )
                val logoutHelper = mslLogoutHelper
                val logoutReason = StringDecryptor.Tex("")
                Log.debugFormat(
                    StringDecryptor.Tex(""),
                    StringDecryptor.Tex(""),
                    logoutHelper.ssoToken,
                    logoutReason
                )
                logoutHelper.updateSsoToken(
                    null
                )
            }

            val status: ShouldLogoutWithStatus = checkLogoutRequired()
            if (!status.shouldLogout) {
                SessionTracker.setLogoutReason(reason.name)
                MslUserLogout(
                    session.sessionStore.token,
                    null,
                    session.sessionStore
                )
                // The network logout is awaited, but its failure is only logged: local logout
                // still runs and OK is returned.
                val logoutStatus: Status = LogoutRequest(graphQLRepository).execute()
                logoutInProgress.set(false)
                if (logoutStatus.isSucceeded) {
                    Log.debug(
                        StringDecryptor.Tex(""),
                        StringDecryptor.Tex("")
                    )
                } else {
                    Log.warn(
                        StringDecryptor.Tex(""),
                        StringDecryptor.Tex("")
                    )
                }
                onLoggedOut(reason)
                return AppHolder.OK
            }
            // checkLogoutRequired always supplies a status when shouldLogout is true, so this
            // returns that status, such as AGENT_NOT_READY.
            status.status ?: throw IllegalStateException()
        }
    }

    /**
     * The when is used as an expression, so it must cover every LogoutReason, and adding a reason
     * will not compile until it gets a label here. Listeners are notified last, after the session,
     * MSL data, caches, locale and persisted preferences have all been cleared.
     */
    fun onLoggedOut(reason: UserAgent.LogoutReason) {
        val requestReason = when (reason) {
            UserAgent.LogoutReason.USER_INITIATED -> StringDecryptor.Tex("")
            UserAgent.LogoutReason.SESSION_INVALID -> StringDecryptor.Tex("")
            UserAgent.LogoutReason.ACCESS_REVOKED -> StringDecryptor.Tex("")
            UserAgent.LogoutReason.MSL_LOGOUT -> StringDecryptor.Tex("")
            UserAgent.LogoutReason.SHARED_LOGOUT -> StringDecryptor.Tex("")
            UserAgent.LogoutReason.NGP_ACCESS_LOGOUT -> StringDecryptor.Tex("")
            UserAgent.LogoutReason.LOGOUT_SUGGESTED -> StringDecryptor.Tex("")
            UserAgent.LogoutReason.LOCAL_ONLY -> StringDecryptor.Tex("")
        }
        Logger.INSTANCE.logEvent(SignedOut(requestReason))

        // Drop the cached NGP configurations
        ngpConfigCache?.let { cache ->
            cache.registrationCacheTime = 0L
            // Setting both times to zero makes the cache age equal to the current epoch time,
            // which exceeds any realistic TTL. The next configuration request therefore queues its
            // callback and fetches again.
            cache.loginCacheTime = 0L
            session.removePref(cache.context, StringDecryptor.Tex(""))
            session.removePref(cache.context, StringDecryptor.Tex(""))
        }
        SdkLastSignupFlowState.setLastSignupFlowState(null)  // and the sign-up step the auth pages would resume
        // When already on the main looper, the logs are flushed directly. From any other thread,
        // the flush is launched on Dispatchers.Main and runs after this method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            (loggingAgent.value as LoggingAgent2?)?.flush()
        } else {
            launch(Dispatchers.Main) { flushLogsOnLogout() }
        }
        val languagePreferences = LanguageSettings.getLocaleManager(baseContext)
        // The saved locale is cleared and its preference removed while holding the locale
        // manager's lock, so other code that locks the same object sees both changes together.
        synchronized(languagePreferences) {
            LocaleManager.savedLocale = null
            session.removePref(languagePreferences.context, StringDecryptor.Tex(""))
        }
        session.logout(reason)

        // Remove the MSL client's user data
        (mslAgent.value as MslAppbootAgent?)?.mslClient?.removeUserData()

        // Clear Session data from shared prefs in the Session Service
        (super.getHost() as AgentRegistry).getAgent(SessionAgent::class.java)?.let {
            Log.debug(StringDecryptor.Tex(""), StringDecryptor.Tex(""))
            session.removePref((it as SessionAgentImpl).baseContext, StringDecryptor.Tex(""))
        }
        clearPersistedState()

        // Reset game menu popup state
        GameMenuButtonPopupWindow.reset()
        UserStatusNotifier.notifyLogout(mainHandler, listeners, reason)
    }

    /**
     * status is null only when shouldLogout is false, which means the logout may go ahead.
     */
    data class ShouldLogoutWithStatus(val shouldLogout: Boolean, val status: Status?) {
        override fun toString(): String {
            return "${toStringPrefix}$shouldLogout$toStringSeparator$status)"
        }

        companion object {
            private val toStringPrefix: String = StringDecryptor.decrypt("")
            private val toStringSeparator: String = StringDecryptor.decrypt("")
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
