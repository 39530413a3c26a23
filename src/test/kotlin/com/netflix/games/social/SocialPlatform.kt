package com.netflix.games.social

import android.app.Activity
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import backend.accounts
import backend.currentProfile
import backend.registerAll
import backend.signIn
import com.netflix.games.AppContextHolder
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.net.HttpClientProvider
import com.netflix.mediaclient.service.AgentBase
import com.netflix.mediaclient.service.GamesSocialAgent
import com.netflix.mediaclient.service.NetflixPlatformFactory
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.ConfigAgent2
import com.netflix.mediaclient.service.network.GraphQLAgent
import com.netflix.mediaclient.service.nrts.impl.NrtsAgentImpl
import com.netflix.mediaclient.service.nrts.impl.PollingConfig
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.service.graphQLRepository as agentGraphQLRepository
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.mediaclient.servicemgr.interface_.user.HandleConfiguration
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.mediaclient.util.PrefsUtils
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.SignedInPlatform
import com.netflix.nfgsdk.internal.session.Session2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The platform the social screens run on: the factory's agents (GraphQL, session, games social,
 * config, NRTS) against the backend stand-in, with the stand-in's account signed in. The factory
 * has no user agent yet (UserAgentImpl is pending), so a signed-in user like SignedInPlatform's stands in
 * for it, with its profile; the platform is the process's one, as NetflixPlatformProvider holds it,
 * and the game's NetflixGames instance is built on it.
 */
class SocialPlatform {
    val backend = BackendStandIn().apply { registerAll() }
    val context: Context = ApplicationProvider.getApplicationContext()
    val platform: NetflixPlatformImpl
    val social: GamesSocialAgent

    init {
        context.getSharedPreferences("", 0).edit().putString("", backend.url + "/").commit()  // PrefsUtils writes no blank key
        PrefsUtils.commit2(context)
        backend.signIn(backend.accounts.values.first() as backend.Account)
        val me = backend.currentProfile()!!
        val app = GameAppContext(context, JsonUtils.gson).also { GameAppContext.instance = it }
        social = GamesSocialAgent(app, NetflixPlatformFactory.mediaHandlers)
        val agents = listOf(
            GraphQLAgent(app, NetflixPlatformFactory.networkInterceptors, NetflixPlatformFactory::createGraphQLRepository, HttpClientProvider(context)),
            Session2(app, NetflixPlatformFactory.sessionHandlers),
            social,
            ConfigAgent2(app, NetflixPlatformFactory.configHandlers, Dispatchers.IO, Dispatchers.IO),
            NrtsAgentImpl(platform = app, dependencies = NetflixPlatformFactory.nrtsHandlers, config = PollingConfig(), scope = Dispatchers.IO + SupervisorJob()),
        )
        platform = NetflixPlatformImpl(app, agents, listOf(SignedInUser(app, Profile(me.guid, me.name, me.handle))))
        NetflixPlatformProvider::class.java.getDeclaredField("netflixPlatform").apply { isAccessible = true }.set(NetflixPlatformProvider, platform)
        // The game's SDK instance (NetflixGames -> NetflixSdkImpl) on this platform, as the SDK's start builds it.
        AppContextHolder.application = context as android.app.Application
        NetflixGames.getInstance()
        platform.start()
        // The social screens open once the config has turned the social features on.
        SignedInPlatform.await { social.socialUiAgent.featuresEnabled }
    }

    /** The activity the SDK asked the system to start, created and shown. */
    fun <T : Activity> started(type: Class<T>): T {
        val intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        check(intent.component?.className == type.name) { "started: $intent" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun close() = backend.close()

    /** SignedInPlatform's signed-in user (the factory has no user agent yet), with the current profile the social screens read. */
    private class SignedInUser(context: PlatformClientContext, private val profile: UserProfile) :
        AgentBase(context, emptyList<Any>(), Dispatchers.IO), UserAgent {
        override fun startAgent() = initCompleted(AppHolder.OK)
        override val graphQLRepository: GraphQLRepository get() = agentGraphQLRepository
        override val isUserLoggedIn = true
        override val currentProfileGuid: String get() = profile.profileGuid
        override val currentProfile: UserProfile get() = profile
        override val userState = UserAgent.UserState.PROFILE_SELECTED
        override fun addListener(userStatusListener: UserStatusListener) {}
        override fun removeListener(userStatusListener: UserStatusListener) {}
        override val allProfiles: Array<UserProfile> get() = arrayOf(profile)
        override fun getCurrentAppLanguage() = "en"
        override fun getCurrentPlayerId(): String = profile.profileGuid
        override fun isCurrentProfileActivated() = true
        override fun isNonMember() = false
        override fun isProfileReadyToUse() = true
        override fun shouldShowProfileGateOrMenu() = false
        override fun oneTimeDeleteUserData() = false
        override fun onGamerAccessTokenRenewed(token: String?) {}
        override fun setPreferredLanguage(preferredLanguage: String) {}
        override fun requestMslLogout() {}
        override fun getMSLUserCredentialRegistry(): MSLUserCredentialRegistry = TODO()
        override fun getMSLUserCredentialRegistry(guid: String?): MSLUserCredentialRegistry? = TODO()
        override suspend fun logoutUser(): Status = TODO()
        override suspend fun requestSharedLogout(): Status = TODO()
        override suspend fun requestNgpAccessLogout(reason: UserAgent.LogoutReason): Status = TODO()
        override suspend fun performSharedLogoutCheck() = false
        override suspend fun refreshProfiles(closeJumpGate: Boolean) {}
        override suspend fun selectProfile(profileGuid: String, pin: String): Status = TODO()
        override suspend fun setHandle(handle: String): Status = TODO()
        override fun getNgpLoginConfiguration(callback: UserAgent.NgpLoginConfigCallback) = TODO()
        override suspend fun startSsoFlow(): com.netflix.games.player.access.CheckAccessResult = TODO()
        override suspend fun loginUser(params: com.netflix.mediaclient.service.user.LoginParams): UserAgent.LoginResult = TODO()
        override suspend fun refreshUser(): Status = TODO()
        override fun getNgpRegistrationConfiguration(callback: UserAgent.NgpRegistrationConfigCallback) = TODO()
        override fun signupRegistrationSubmit(steppingToken: String, input: com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields, callback: UserAgent.NgpSignupStepCallback) = TODO()
        override fun signupAccountConfirm(steppingToken: String, input: com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields, callback: UserAgent.NgpSignupStepCallback) = TODO()
        override fun signupReturningAccountContinue(steppingToken: String, callback: UserAgent.NgpSignupStepCallback) = TODO()
        override fun signupNavigateBack(steppingToken: String, callback: UserAgent.NgpSignupStepCallback) = TODO()
    }

    private class Profile(override val profileGuid: String, override val profileName: String, override var fullHandle: String?) : UserProfile {
        override var ucid: String = profileGuid
        override val isKidsProfile = false
        override val isProfilePinLocked = false
        override val isPrimaryProfile = true
        override val primaryLanguage: String? = "en"
        override val avatarUrl: String? = null
        override var handleConfiguration: HandleConfiguration? = null
        override var gamePreferredLanguage: String? = null
        override var gameDefaultLanguage: String? = null
        override var gamerProfileId: String? = profileGuid
        override var gamerAccessToken: String? = null
    }
}

/**
 * Like saveScreenPng (target/screens/<name>.png), with the windows over the activity (the sheets'
 * dialogs, the notification popup) drawn on top where they are on screen.
 */
fun saveScreenWithWindowsPng(activity: Activity, name: String): java.io.File {
    shadowOf(android.os.Looper.getMainLooper()).idle()
    val decor = activity.window.decorView
    val bitmap = android.graphics.Bitmap.createBitmap(decor.width.takeIf { it > 0 } ?: 1080, decor.height.takeIf { it > 0 } ?: 1920, android.graphics.Bitmap.Config.ARGB_8888)
    val canvas = android.graphics.Canvas(bitmap)
    decor.draw(canvas)
    val windows = android.view.WindowManagerGlobal.getInstance()
    windows.viewRootNames.map { windows.getRootView(it) }
        .filter { it !== decor && it.isShown && it.width > 0 }
        .forEach { view ->
            val at = IntArray(2).also { view.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            view.draw(canvas)
            canvas.restore()
        }
    val file = java.io.File("target/screens/$name.png").apply { parentFile.mkdirs() }
    file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    return file
}
