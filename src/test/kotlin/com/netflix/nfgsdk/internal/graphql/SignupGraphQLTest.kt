package com.netflix.nfgsdk.internal.graphql

import com.apollographql.apollo3.api.Optional
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.nfgsdk.internal.SignedInPlatform
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.SignupAccountConfirmMutation
import com.netflix.nfgsdk.internal.graphql.data.SignupRegistrationSubmit
import com.netflix.nfgsdk.internal.graphql.data.SignupRegistrationSubmitMutation
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionConsentAcceptance
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.apollographql.apollo3.exception.ApolloHttpException
import backend.TEST_EMAIL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J6 (data side) and the GraphQL client: the SDK's persisted operations against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignupGraphQLTest {
    private val sdk = SignedInPlatform().also { it.awaitReady() }

    // The repository NetflixPlatformFactory.createGraphQLRepository built for the network agent.
    private val repository: GraphQLRepository =
        sdk.platform.agentRegistry.getAgent(NetworkAgent::class.java)!!.getGraphQLRepository()

    @After
    fun close() = sdk.close()

    private fun submit(flowKey: String, email: String) = runBlocking {
        repository.mutate(SignupRegistrationSubmitMutation(flowKey, NGPSignupRegistrationInputFields(
            Optional.present(email), Optional.present("secret-pass"), Optional.Absent)))
    }

    @Test
    fun signupGoesFromRegistrationThroughTheEmailCheckToANewAccount() = runBlocking {
        val init = repository.mutate(NgpRegistrationConfigurationMutation()).dataAssertNoErrors
            .ngpSignupInit!!.signupFlowState
        assertEquals("NGPSignupRegistrationMode", init.mode.__typename)
        val emailInput = init.mode.modeFields.onNGPSignupRegistrationMode!!.email!!.textInputConfig
        assertEquals(50, emailInput.maxLength)
        assertNull(init.error)
        val flowKey = init.flowKey

        val rejected = (submit(flowKey, "not-an-email").dataAssertNoErrors as SignupRegistrationSubmit)
            .ngpSignupRegistrationSubmit!!.signupFlowState
        val alert = rejected.error!!.alert!!
        assertEquals("INVALID_EMAIL", alert.errorCode)
        assertEquals("Enter a valid email address", alert.message!!.locValue.value)
        assertEquals("OK", alert.dismissAction!!.label!!.locValue.value)
        assertEquals("NGPSignupRegistrationMode", rejected.mode.__typename)

        val accepted = (submit(flowKey, "new.player@example.com").dataAssertNoErrors as SignupRegistrationSubmit)
            .ngpSignupRegistrationSubmit!!.signupFlowState
        assertNull(accepted.error)
        assertEquals("NGPSignupAccountConfirmMode", accepted.mode.__typename)
        val confirmMode = accepted.mode.modeFields.onNGPSignupAccountConfirmMode!!
        val terms = confirmMode.primaryConsent!!.consentFields
        assertTrue(terms.required)

        val confirmed = repository.mutate(SignupAccountConfirmMutation(flowKey, NGPSignupAccountConfirmInputFields(
            Optional.present(listOf(AcquisitionConsentAcceptance(terms.consentKey, true)))))).dataAssertNoErrors
            .signupAccountConfirm!!
        val account = confirmed.account!!.accountFields
        assertEquals(listOf("new.player"), account.profiles.map { it.profileFields.profileName })
        assertEquals("NGPSignupMembershipActiveMode", confirmed.signupFlowState.mode.__typename)
        assertEquals(account.ownerGuid,
            confirmed.signupFlowState.mode.modeFields.onNGPSignupMembershipActiveMode!!.account.ownerGuid)
    }

    @Test
    fun operationsGoByNameWithTheirVariablesAndAGraphQLErrorComesBackInTheResponse() {
        val flowKey = runBlocking { repository.mutate(NgpRegistrationConfigurationMutation()) }
            .dataAssertNoErrors.ngpSignupInit!!.signupFlowState.flowKey
        // The flowKey variable picks the flow: a held email on it goes to the returning-account mode.
        val returning = (submit(flowKey, TEST_EMAIL).dataAssertNoErrors as SignupRegistrationSubmit)
            .ngpSignupRegistrationSubmit!!.signupFlowState
        assertEquals(flowKey, returning.flowKey)
        assertEquals("NGPSignupReturningAccountMode", returning.mode.__typename)

        val failed = submit("no-such-flow", TEST_EMAIL)
        assertTrue(failed.hasErrors())
        assertNull(failed.data)
        val error = failed.errors!!.single()
        assertEquals("No sign-up flow no-such-flow", error.message)
        assertEquals("BAD_USER_INPUT", error.extensions!!["code"])
        assertEquals(listOf("NgpRegistrationConfiguration", "NgpSignupRegistrationSubmit", "NgpSignupRegistrationSubmit"),
            sdk.backend.operationsReceived.filter { it.startsWith("NgpRegistration") || it.startsWith("NgpSignup") })  // the signed-in platform sends its own operations beside
    }

    @Test
    fun anHttpFailureOfTheServiceReachesTheCallerAsApolloHttpException() {
        // A handler that breaks makes the stand-in answer HTTP 500.
        sdk.backend.register("NgpSignupRegistrationSubmit") { _, _ -> throw IllegalStateException("stand-in fault") }
        assertEquals(500, assertThrows(ApolloHttpException::class.java) { submit("any-flow", TEST_EMAIL) }.statusCode)
    }
}
