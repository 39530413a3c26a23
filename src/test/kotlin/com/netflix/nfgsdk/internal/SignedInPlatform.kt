package com.netflix.nfgsdk.internal

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import backend.accounts
import backend.currentProfile
import backend.registerAll
import backend.TEST_EMAIL
import backend.TEST_PASSWORD
import backend.makeMember
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.net.HttpClientProvider
import com.netflix.mediaclient.service.AgentBase
import com.netflix.mediaclient.service.AgentCallback
import com.netflix.mediaclient.service.NetflixPlatformFactory
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.graphQLRepository as agentGraphQLRepository
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.service.network.GraphQLAgent
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.PrefsUtils
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.session.Session2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * The platform as NetflixPlatformFactory builds it, pointed at the backend stand-in. [awaitReady]
 * waits for its start and then signs the stand-in's test account in as a player does: through the
 * user agent (UserAgentImpl.loginUser), then picks the account owner's profile (selectProfile).
 */
class SignedInPlatform {
    val backend = BackendStandIn().apply { registerAll() }
    val gameAppContext: GameAppContext
    val platform: NetflixPlatformImpl
    val session2: Session2
    val userAgent: UserAgentImpl

    init {
        val ctx = ApplicationProvider.getApplicationContext<android.content.Context>()
        ctx.getSharedPreferences("", 0).edit().putString("", backend.url + "/").commit()  // PrefsUtils writes no blank key
        PrefsUtils.commit2(ctx)
        gameAppContext = GameAppContext(ctx, JsonUtils.gson).also { GameAppContext.instance = it }
        // The process's one platform, built by the factory and started (tests share the JVM: the
        // platform an earlier test left behind is dropped first).
        NetflixPlatformProvider::class.java.getDeclaredField("netflixPlatform").apply { isAccessible = true }.set(null, null)
        platform = NetflixPlatformProvider.getOrCreateNetflixPlatform(gameAppContext) as NetflixPlatformImpl
        session2 = platform.agentRegistry.getAgent(Session2::class.java)!!
        userAgent = platform.agentRegistry.getAgent(UserAgentImpl::class.java)!!
    }

    /** Waits until the platform has told the feature clients built on it that it is ready, then signs in. */
    fun awaitReady() {
        var outcome: String? = null
        platform.addInitializationListener(object : AgentCallback {
            override fun onInitialized(userAgent: UserAgent) { outcome = "ready" }
            override fun onInitializationFailed(status: Status) { outcome = "failed: $status" }
        })
        await { outcome != null }
        assertEquals("ready", outcome)
        if (!userAgent.isProfileReadyToUse()) signIn()
    }

    /** Signs the test account in, a paying member (the stand-in holds it unpaid), through the user agent and selects its owner's profile. */
    fun signIn(profileGuid: String = OWNER_PROFILE) {
        backend.makeMember()
        val login = runBlocking { userAgent.loginUser(LoginParams.PasswordLoginParams(TEST_EMAIL, TEST_PASSWORD)) }
        assertTrue("login: ${login.status}", login.status.isSucceeded)
        val selected = runBlocking { userAgent.selectProfile(profileGuid, "") }
        assertTrue("profile: $selected", selected.isSucceeded)
        shadowOf(Looper.getMainLooper()).idle()
        // From here the stand-in's log holds what the test itself sends (not the start and sign-in).
        backend.operationsReceived.clear()
    }

    fun close() = backend.close()

    class SignedInUser(context: PlatformClientContext, private val guid: String) :
        AgentBase(context, emptyList<Any>(), Dispatchers.IO), UserAgent {
        override fun startAgent() = initCompleted(AppHolder.OK)
        override val graphQLRepository: GraphQLRepository get() = agentGraphQLRepository
        override val isUserLoggedIn = true
        override val currentProfileGuid: String get() = guid
        override val userState = UserAgent.UserState.PROFILE_SELECTED
        override fun addListener(userStatusListener: UserStatusListener) {}
        override fun removeListener(userStatusListener: UserStatusListener) {}
        override val allProfiles: Array<UserProfile>? get() = TODO()
        override fun getCurrentAppLanguage() = "en"
        override fun getCurrentPlayerId(): String = guid
        override val currentProfile: UserProfile? get() = TODO()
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

    companion object {
        /** The stand-in test account's owner profile. */
        const val OWNER_PROFILE = "profile-1"

        /** Idles the main looper until [done] holds, for at most ten seconds. */
        fun await(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertTrue("no answer in time", done())
        }

        /** Runs [request] and idles the main looper until it has answered its callback; the answer. */
        fun <T> call(request: (callback: (T) -> Unit) -> Unit): T {
            var result: T? = null
            request { result = it }
            await { result != null }
            return result!!
        }
    }
}
