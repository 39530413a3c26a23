package com.netflix.mediaclient.service.user

import androidx.startup.AppInitializer
import backend.Account
import backend.TEST_EMAIL
import backend.TEST_PASSWORD
import backend.accounts
import backend.addAccount
import backend.authorizeOAuth2
import backend.currentAccount
import backend.session
import backend.signIn
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.games.cl.ClLogger
import com.netflix.games.player.access.AccessState
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentCallback
import com.netflix.mediaclient.service.AgentRegistry
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.user.volley.AuthorizationFetcher
import com.netflix.mediaclient.service.user.volley.FetchRequest
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.SignedInPlatform
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import example.ExampleGameApplication
import example.jobs.SdkFromStart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * J3-J5 from the SDK's start: the example game's app starts the SDK from its manifest, and the
 * platform's user agent (UserAgentImpl) signs in with a password, through OAuth2 and with an SSO
 * token, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGameApplication::class)
class LoginJobsTest {
    private lateinit var platform: NetflixPlatformImpl
    private lateinit var userAgent: UserAgentImpl
    private val backend get() = ExampleGameApplication.backend
    private val logger = object : ClLogger {
        override fun logEvent(event: DiscreteEvent) {}
        override fun logThrowable(throwable: Throwable) {}
    }

    /**
     * The SDK keeps itself in statics, which outlive a test's application and backend stand-in:
     * besides what SdkFromStart drops, the startup initializer's cache and the game's app context
     * go too, so each test of this class starts the SDK anew.
     */
    @Before
    fun startSdk() {
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        GameAppContext.instance = null
        platform = SdkFromStart().platform
        platform.addInitializationListener(object : AgentCallback {
            override fun onInitialized(userAgent: UserAgent) { this@LoginJobsTest.userAgent = userAgent as UserAgentImpl }
            override fun onInitializationFailed(status: Status) = throw AssertionError(status.toString())
        })
        assertTrue(userAgent.isNonMember())
    }

    @Test
    fun j3PasswordLoginSignsTheAccountInAndAWrongPasswordIsRefused() = runBlocking {
        val refused = userAgent.loginUser(LoginParams.PasswordLoginParams(TEST_EMAIL, "wrong-horse"))
        assertSame(AppHolder.INVALID_PASSWORD, refused.status)
        assertNull(refused.profileGuid)
        assertNull(backend.currentAccount())
        // An account the server answers without its profiles can't be signed in here: the login fails.
        backend.addAccount(Account("owner-2", "noprofiles@example.com", null, TEST_PASSWORD, mutableListOf()))
        assertSame(AppHolder.PROFILE_MISSING_DATA, userAgent.loginUser(LoginParams.PasswordLoginParams("noprofiles@example.com", TEST_PASSWORD)).status)

        val result = userAgent.loginUser(LoginParams.PasswordLoginParams(TEST_EMAIL, TEST_PASSWORD))
        assertTrue(result.status.toString(), result.status.isSucceeded)
        assertEquals("profile-1", result.profileGuid)
        assertEquals("Player", result.profileName)
        assertTrue(userAgent.isUserLoggedIn)
        assertEquals(listOf("Player", "Kid", "Locked"), userAgent.allProfiles!!.map { it.profileName })
        assertEquals("owner-1", backend.currentAccount()!!.ownerGuid)
    }

    @Test
    fun j4OAuth2LoginWithTheCodeTheLoginPageGaveSignsIn() = runBlocking {
        val authorization = AuthorizationFetcher(userAgent.graphQLRepository, logger, null).fetch()
        assertTrue(authorization.authorizationUrl!!.startsWith(backend.url))
        val state = authorization.state!!
        val code = backend.authorizeOAuth2(state, TEST_EMAIL, TEST_PASSWORD)!!

        val result = userAgent.loginUser(LoginParams.OAuthLoginParams(code, state))
        assertTrue(result.status.toString(), result.status.isSucceeded)
        assertEquals("profile-1", result.profileGuid)
        assertEquals(3, userAgent.allProfiles!!.size)
        // The code was used up: a second login with it is refused.
        assertSame(AppHolder.LOGIN_FAILED, userAgent.loginUser(LoginParams.OAuthLoginParams(code, state)).status)
    }

    @Test
    fun j5SsoTokenAnotherGameSharedSignsInAndAnUnknownOneAsksForLogin() = runBlocking {
        // Another game on the device signed in and shared its SSO token.
        backend.signIn(backend.accounts.values.first() as Account)
        val token = FetchRequest(userAgent.graphQLRepository).execute().token!!
        backend.session.clear()
        val store = (userAgent.getHost() as AgentRegistry).ngpStore
        fun share(ssoToken: String) = store.writeSsoStore(NgpStoreApi.NgpSsoStoreBlob().apply {
            this.ssoToken = ssoToken
            creationTimeInMs = System.currentTimeMillis()
            writer = "com.example.othergame"
        })

        share("sso-unknown")
        val refused = userAgent.startSsoFlow()
        assertEquals(AccessState.SHOW_LOGIN_SCREEN, refused.state)
        assertNull(backend.currentAccount())

        share(token)
        val signedIn = userAgent.startSsoFlow()
        assertEquals(AccessState.SHOW_PROFILE_GATE, signedIn.state)
        assertEquals("owner-1", backend.currentAccount()!!.ownerGuid)
        assertEquals(3, userAgent.allProfiles!!.size)
        assertEquals("asked in the device's language", java.util.Locale.getDefault().language, backend.records("ssoLoginLocales")[token])

        // The server's MSL logout signs out; signed in again from a shared token, the player can still sign out.
        userAgent.requestMslLogout()
        SignedInPlatform.await { backend.currentAccount() == null }
        backend.signIn(backend.accounts.values.first() as Account)
        val next = FetchRequest(userAgent.graphQLRepository).execute().token!!
        backend.session.clear()
        share(next)
        assertEquals(AccessState.SHOW_PROFILE_GATE, userAgent.startSsoFlow().state)
        userAgent.logoutUser()
        assertFalse(userAgent.isUserLoggedIn)
    }

    /** J5: a password sign-in shares a new SSO token from the backend with the other games; the next sign-in renews it, or replaces one the backend refuses. */
    @Test
    fun j5PasswordLoginSharesAnSsoTokenAndTheNextLoginRenewsIt() = runBlocking {
        fun shared(): String? {
            var token: String? = null
            (userAgent.getHost() as AgentRegistry).ngpStore.readSsoStore(object : NgpStoreApi.NgpStoreReadCallback<NgpStoreApi.NgpSsoStoreBlob?> {
                override fun isResponseValid(result: NgpStoreApi.NgpSsoStoreBlob?) = true
                override fun onNgpStoreReadDone(result: NgpStoreApi.NgpSsoStoreBlob?) { token = result?.ssoToken }
            })
            return token
        }
        val ssoTokens = backend.records("ssoTokens")
        assertNull(shared())

        assertTrue(userAgent.loginUser(LoginParams.PasswordLoginParams(TEST_EMAIL, TEST_PASSWORD)).status.isSucceeded)
        val first = shared()!!
        assertEquals("owner-1", ssoTokens[first])

        val userToken = userAgent.session.sessionStore.userToken!!
        assertTrue(userAgent.loginUser(LoginParams.PasswordLoginParams(TEST_EMAIL, TEST_PASSWORD)).status.isSucceeded)
        assertTrue("the stored token isn't logged", ShadowLog.getLogs().none { it.type == android.util.Log.WARN && userToken in it.msg })
        val renewed = shared()!!
        assertTrue(renewed != first && first !in ssoTokens)
        assertEquals("owner-1", ssoTokens[renewed])

        // A shared token the server refuses to renew is dropped, and a new one is shared in its place.
        (userAgent.getHost() as AgentRegistry).ngpStore.writeSsoStore(NgpStoreApi.NgpSsoStoreBlob().apply {
            ssoToken = "sso-revoked"
            creationTimeInMs = System.currentTimeMillis()
            writer = "com.example.othergame"
        })
        assertTrue(userAgent.loginUser(LoginParams.PasswordLoginParams(TEST_EMAIL, TEST_PASSWORD)).status.isSucceeded)
        val fresh = shared()!!
        assertEquals("owner-1", ssoTokens[fresh])
    }
}
