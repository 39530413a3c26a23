/*
 * Fetches the user's signup flow state with a GraphQL mutation on an IO coroutine and reports it
 * to a SignupStepLoggingCallback. fetchSignupState sends the request and passes the response data
 * to onResponse. onResponse calls onSuccess with the state, or onFailure with
 * SIGNUP_STATE_MISSING. A thrown exception instead logs, records a sign-in failure event and calls
 * onFailure with a network or generic status. Every callback runs on the IO dispatcher, not on the
 * caller's thread.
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
import com.netflix.mediaclient.android.app.ActionResult
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.android.app.DetailedStatusException
import com.netflix.mediaclient.service.user.SignupStepLoggingCallback
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.SignupContinue
import com.netflix.nfgsdk.internal.graphql.data.SignupContinueRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SignupStateLoader(
    context: Context,
    val repository: GraphQLRepository,
    val userId: String,
    val callback: SignupStepLoggingCallback
) {
    companion object {
        const val defaultCode = 0
    }

    /**
     * A null response and a response without a state both end in the same SIGNUP_STATE_MISSING
     * failure; only a non-null state reaches onSuccess.
     */
    internal fun onResponse(signupContinue: SignupContinue?) {
        if (signupContinue != null) {
            val signupContinueData = signupContinue.signupContinueData
            val signupFlowState = signupContinueData?.state
            if (signupFlowState != null) {
                Log.info(
                    StringDecoder.decode(""),
                    StringBuilder(StringDecoder.decode("")).append(signupFlowState).toString()
                )
                this.callback.onSuccess(signupFlowState)
            } else {
                Log.error(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
                this.callback.onFailure(AppHolder.SIGNUP_STATE_MISSING, null)
            }
        } else {
            Log.error(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            this.callback.onFailure(AppHolder.SIGNUP_STATE_MISSING, null)
        }
    }

    /**
     * Launches a coroutine that requests the signup state.
     */
    internal fun fetchSignupState() {
        // The scope is created per call and not stored, so the caller cannot cancel the launched
        // coroutine through this class, and the method returns at once.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            try {
                val signupContinue = SignupContinueRequest(userId)
                // An exception thrown inside onResponse, including one from the callback, is also
                // handled by the catch below, which then calls onFailure.
                val response = repository.mutate(signupContinue)

                onResponse(
                    response.data
                )
            } catch (e: Exception) {
                Log.error(
                    FetchSignupStateCoroutine.logTag,
                    StringBuilder(FetchSignupStateCoroutine.errorMessagePrefix)
                        .append(e.localizedMessage).toString()
                )
                // An ApolloNetworkException maps to NETWORK_ERROR; every other exception maps to
                // GENERIC_FAILURE.
                val detailedStatusException: ActionResult = DetailedStatusException(
                    if ((e is ApolloNetworkException)) {
                        StatusCode.NETWORK_ERROR
                    } else StatusCode.GENERIC_FAILURE
                )
                val defaultValue = defaultCode
                Log.error(
                    FetchSignupStateCoroutine.logTag,
                    StringBuilder(FetchSignupStateCoroutine.statusPrefix).append(
                        detailedStatusException
                    ).toString()
                )
                // Logs a SignedInFailedWithErrors event holding the status code's numeric value
                // and name and the password auth type.
                Logger.logEvent(
                    SignedInFailedWithErrors(
                        ErrorDetails(
                            detailedStatusException.statusCode.value.toString(),
                            detailedStatusException.statusCode.name,
                            null,
                            null,
                            null
                        ),
                        AuthType.password
                    )
                )
                callback.onFailure(detailedStatusException, null)
            }
        }
    }
}
