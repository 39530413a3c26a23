package com.netflix.mediaclient.service.user

import backend.TEST_EMAIL
import backend.TEST_PASSWORD
import backend.authorizeOAuth2
import backend.currentAccount
import backend.session
import com.apollographql.apollo3.api.Optional
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.mediaclient.service.user.volley.AuthorizationFetcher
import com.netflix.mediaclient.service.user.volley.FetchRequest
import com.netflix.mediaclient.service.user.volley.LoginRepository
import com.netflix.mediaclient.service.user.volley.LoginRequest
import com.netflix.mediaclient.service.user.volley.SsoAccountFetcher
import com.netflix.mediaclient.service.user.volley.SignupStepRunner
import com.netflix.nfgsdk.internal.SignedInPlatform
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.SignupRegistrationSubmitMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.mediaclient.android.app.Status
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J3-J6 (sign-in and sign-up data): the login, OAuth2, SSO and sign-up requests the user agent's
 * flows send, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    private val sdk = SignedInPlatform().also { it.awaitReady() }
    private val repository = sdk.platform.agentRegistry.getAgent(NetworkAgent::class.java)!!.getGraphQLRepository()
    private val logged = mutableListOf<DiscreteEvent>()
    private val logger = object : ClLogger {
        override fun logEvent(event: DiscreteEvent) { logged += event }
        override fun logThrowable(throwable: Throwable) {}
    }

    @After
    fun close() = sdk.close()

    @Test
    fun j3PasswordLoginSignsTheAccountInAndAWrongPasswordIsRefused() = runBlocking {
        sdk.backend.session.clear()
        val refused = LoginRepository(repository, LoginParams.PasswordLoginParams(TEST_EMAIL, "wrong-horse")).fetch()
        assertSame(AppHolder.INVALID_PASSWORD, refused.status)
        assertNull(refused.accountProfiles)
        assertNull(sdk.backend.currentAccount())
        assertSame(AppHolder.USER_NOT_FOUND,
            LoginRepository(repository, LoginParams.PasswordLoginParams("nobody@example.com", TEST_PASSWORD)).fetch().status)

        val result = LoginRepository(repository, LoginParams.PasswordLoginParams(TEST_EMAIL, TEST_PASSWORD)).fetch()
        assertTrue(result.status.isSucceeded)
        val account = result.accountProfiles!!
        assertEquals("owner-1", account.accountId)
        assertEquals(listOf("Player", "Kid", "Locked"), account.profiles.map { it.profileName })
        assertEquals("profile-1", account.primaryProfile!!.userGuid)
        assertEquals("owner-1", sdk.backend.currentAccount()!!.ownerGuid)
    }

    @Test
    fun j4OAuth2LoginWithTheCodeTheLoginPageGaveSignsIn() = runBlocking {
        sdk.backend.session.clear()
        val authorization = AuthorizationFetcher(repository, logger, null).fetch()
        assertTrue(authorization.authorizationUrl!!.startsWith(sdk.backend.url))
        val state = authorization.state!!
        val code = sdk.backend.authorizeOAuth2(state, TEST_EMAIL, TEST_PASSWORD)!!

        val login = LoginRequest(repository, logger, LoginParams.OAuthLoginParams(code, state), null)
        val result = login.executeRequest()
        assertTrue(result.status.isSucceeded)
        assertEquals(3, result.accountProfiles!!.profiles.size)
        assertEquals(AuthType.oAuth2, LoginParams.OAuthLoginParams(code, state).authType)
        // The code was used up: a second login with it is refused.
        assertEquals(AppHolder.LOGIN_FAILED, login.executeRequest().status)
    }

    @Test
    fun j5SsoTokenOfTheSignedInAccountSignsInAndAnUnknownOneIsRefused() = runBlocking {
        val token = FetchRequest(repository).execute().token!!
        sdk.backend.session.clear()
        val pair = SsoAccountFetcher(token, "en", repository, logger).fetchAccountStatus()
        assertTrue(pair.status.isSucceeded)
        assertEquals("owner-1", pair.accountData!!.accountId)
        assertEquals("owner-1", sdk.backend.currentAccount()!!.ownerGuid)

        val refused = SsoAccountFetcher("sso-unknown", "en", repository, logger).fetchAccountStatus()
        assertEquals("SSO_TOKEN_INVALID", refused.status.statusCode.name)
        assertEquals("This sign-in has expired, sign in again", refused.status.message)
        assertNull(refused.accountData)
    }

    @Test
    fun j6SignupStepGoesBackFromTheAccountConfirmPage() {
        val flowKey = runBlocking { repository.mutate(NgpRegistrationConfigurationMutation()) }
            .dataAssertNoErrors.ngpSignupInit!!.signupFlowState.flowKey
        runBlocking {
            repository.mutate(SignupRegistrationSubmitMutation(flowKey, NGPSignupRegistrationInputFields(
                Optional.present("new.player@example.com"), Optional.present("secret-pass"), Optional.Absent)))
        }
        val state = SignedInPlatform.call<SignupFlowState?> { done ->
            SignupStepRunner(sdk.gameAppContext.applicationContext, repository, flowKey, object : UserAgent.NgpSignupStepCallback {
                override fun onStepSuccess(signupFlowState: SignupFlowState?) = done(signupFlowState)
                override fun onStepFailure(status: Status, signupFlowState: SignupFlowState?) = throw AssertionError(status.toString())
            }).start()
        }
        assertEquals("NGPSignupRegistrationMode", state!!.mode.__typename)
        assertEquals("new.player@example.com", state.mode.modeFields.onNGPSignupRegistrationMode!!.email!!.textInputConfig.value)
    }
}
