package com.netflix.nfgsdk.internal.graphql

import com.apollographql.apollo3.api.Optional
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.nfgsdk.internal.SignedInPlatform
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.SignupRegistrationSubmit
import com.netflix.nfgsdk.internal.graphql.data.SignupRegistrationSubmitMutation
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

/** The GraphQL client (J6's operations): the SDK's persisted operations, their GraphQL errors and HTTP failures against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignupGraphQLTest {
    /**
     * Made ready in its initialiser, so the agent registry is already usable when the repository
     * property below looks up the network agent.
     */
    private val sdk = SignedInPlatform().also { it.awaitReady() }

    // The repository NetflixPlatformFactory.createGraphQLRepository built for the network agent.
    private val repository: GraphQLRepository =
        sdk.platform.agentRegistry.getAgent(NetworkAgent::class.java)!!.getGraphQLRepository()

    @After
    fun close() = sdk.close()

    /**
     * Runs the mutation with runBlocking on the calling thread and returns its response; the
     * input's third field is left absent.
     */
    private fun submit(flowKey: String, email: String) = runBlocking {
        repository.mutate(SignupRegistrationSubmitMutation(flowKey, NGPSignupRegistrationInputFields(
            Optional.present(email), Optional.present("secret-pass"), Optional.Absent)))
    }

    @Test
    fun operationsGoByNameWithTheirVariablesAndAGraphQLErrorComesBackInTheResponse() {
        // dataAssertNoErrors throws if the response has errors or no data, so the flow key comes
        // from a clean response.
        val flowKey = runBlocking { repository.mutate(NgpRegistrationConfigurationMutation()) }
            .dataAssertNoErrors.ngpSignupInit!!.signupFlowState.flowKey
        // The flowKey variable picks the flow: a held email on it goes to the returning-account mode.
        val returning = (submit(flowKey, TEST_EMAIL).dataAssertNoErrors as SignupRegistrationSubmit)
            .ngpSignupRegistrationSubmit!!.signupFlowState
        assertEquals(flowKey, returning.flowKey)
        assertEquals("NGPSignupReturningAccountMode", returning.mode.__typename)

        // An unknown flow key is answered with GraphQL errors, not an HTTP failure.
        val failed = submit("no-such-flow", TEST_EMAIL)
        assertTrue(failed.hasErrors())
        assertNull(failed.data)
        val error = failed.errors!!.single()
        assertEquals("No sign-up flow no-such-flow", error.message)
        // The error's extensions carry its code.
        assertEquals("BAD_USER_INPUT", error.extensions!!["code"])
        // Only the registration and sign-up operations are kept: one configuration, then the two
        // submits in the order made.
        assertEquals(listOf("NgpRegistrationConfiguration", "NgpSignupRegistrationSubmit", "NgpSignupRegistrationSubmit"),
            sdk.backend.operationsReceived.filter { it.startsWith("NgpRegistration") || it.startsWith("NgpSignup") })  // the signed-in platform sends its own operations beside
    }

    @Test
    fun anHttpFailureOfTheServiceReachesTheCallerAsApolloHttpException() {
        // A handler that breaks makes the stand-in answer HTTP 500.
        sdk.backend.register("NgpSignupRegistrationSubmit") { _, _ -> throw IllegalStateException("stand-in fault") }
        // assertThrows returns the exception, so its HTTP status can be checked.
        assertEquals(500, assertThrows(ApolloHttpException::class.java) { submit("any-flow", TEST_EMAIL) }.statusCode)
    }
}
