package com.netflix.games.player.access

import android.content.Context
import android.net.ConnectivityManager
import backend.TEST_EMAIL
import backend.TEST_PASSWORD
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent.UserState
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.nfgsdk.internal.SignedInPlatform
import example.ExampleGameApplication
import example.jobs.withSdkFromStart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The rule the game's access rests on: the user state (nobody, a profile still to choose, a chosen
 * profile) and the network decide the access state the check gives (login, profile gate, access,
 * error), and the user agent's news (sign-out) move it on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGameApplication::class)
class AccessStateMappingTest {

    @Test
    fun eachUserStateGetsItsAccessState() = withSdkFromStart {
        val access = (games.accessApi as AccessClientImpl).accessService
        val userAgent = platform.agentRegistry.getAgent(UserAgentImpl::class.java)!!
        val network = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val online = (RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        fun check(connected: Boolean = true): CheckAccessResult {
            network.setActiveNetworkInfo(if (connected) online else null)
            return runBlocking { access.checkPlayerAccess("test") }.also { network.setActiveNetworkInfo(online) }
        }
        fun assertState(state: UserState, expected: AccessState, result: CheckAccessResult) {
            assertEquals(state, userAgent.userState)
            assertEquals(result.toString(), expected, result.state)
        }

        // nobody signed in: login online (no SSO token shared), no connectivity offline
        assertState(UserState.NOT_LOGGED_IN, AccessState.SHOW_LOGIN_SCREEN, check())
        check(connected = false).let {
            assertState(UserState.NOT_LOGGED_IN, AccessState.SHOW_ERROR, it)
            assertEquals(AppHolder.NO_CONNECTIVITY, it.status)
        }

        // signed in, no profile chosen yet: the profile gate
        assertEquals(true, runBlocking { userAgent.loginUser(LoginParams.PasswordLoginParams(TEST_EMAIL, TEST_PASSWORD)) }.status.isSucceeded)
        check().let {
            assertState(UserState.PROFILE_NOT_SELECTED, AccessState.SHOW_PROFILE_GATE, it)
            assertEquals(ProfileGateReason.currentProfileIncomplete, it.profileGateReason)
        }

        // a chosen profile with its gamer tokens, offline: access only on a stored offline permission;
        // none here (its encrypted store needs the Android keystore, which this host lacks)
        assertEquals(true, runBlocking { userAgent.selectProfile(SignedInPlatform.OWNER_PROFILE, "") }.isSucceeded)
        check(connected = false).let {
            assertState(UserState.PROFILE_SELECTED, AccessState.SHOW_ERROR, it)
            assertEquals(AppHolder.NGP_OFFLINE_TOKEN_EXPIRED, it.status)
        }

        // sign-out: the user agent tells the access service, which asks for the login again
        runBlocking { userAgent.logoutUser() }
        waitFor { access.lastResult.state == AccessState.SHOW_LOGIN_SCREEN }
        assertState(UserState.NOT_LOGGED_IN, AccessState.SHOW_LOGIN_SCREEN, access.lastResult)
    }
}
