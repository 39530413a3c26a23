/*
 * Sends the signup account confirmation mutation through the GraphQL repository and turns the
 * outcome into a SignupResult. A returned response goes to SignupResult.ResultFactory.fromResponse
 * for checking. A thrown exception is mapped to a status code, reported as a failed sign-in
 * analytics event and wrapped through fromStatus, so callers get a result rather than an
 * exception.
 */
package com.netflix.mediaclient.service.user.volley

import android.content.Context
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.DetailedStatusException
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.SignupAccountConfirmMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields

internal class SignupAccountConfirmer(
    context: Context,
    @JvmField val repository: GraphQLRepository,
    @JvmField val token: String,
    @JvmField val inputFields: NGPSignupAccountConfirmInputFields
) {
    suspend fun confirmAccount(): SignupResult {
        return try {
            // The mutation is built from the token and input fields given to the constructor; a
            // response whose data is null still returns normally and becomes a Failure in
            // fromResponse.
            val result = repository.mutate(SignupAccountConfirmMutation(token, inputFields))
            SignupResult.ResultFactory.fromResponse(result.data)
        } catch (e: Exception) {
            Log.errorWithThrowable(log.logTag, e, StringDecoder.decode(""))
            var statusCode: StatusCode = StatusCode.SIGNUP_CONFIRM_FAILED
            // Apollo network failures get NETWORK_ERROR so they can be told apart from other
            // confirm errors, which keep SIGNUP_CONFIRM_FAILED.
            if (e is ApolloNetworkException) {
                statusCode = StatusCode.NETWORK_ERROR
            }
            // The event carries the numeric status code as text plus the enum name, with the
            // remaining ErrorDetails arguments left null.
            Logger.INSTANCE.logEvent(
                SignedInFailedWithErrors(
                    ErrorDetails(statusCode.value.toString(),
                        statusCode.name, null, null, null), AuthType.password))
            SignupResult.ResultFactory.fromStatus(DetailedStatusException(statusCode))
        }
    }

    companion object {
        /**
         * One SignupLog instance is shared, and SignupResult also logs under its tag.
         */
        @JvmField
        val log = SignupLog()
    }
}
