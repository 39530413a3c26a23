/*
 * Sends the navigate-back signup mutation for a token and reports the outcome to an
 * NgpSignupStepCallback. start launches the request on an IO coroutine and returns at once.
 * handleResponse turns the response into onStepSuccess with the returned state, or into
 * onStepFailure with the shared missing-response status. Exceptions are mapped to a status code,
 * logged, sent as a failed sign-in analytics event and passed to onStepFailure.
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
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupNavigateBackMutation
import com.netflix.nfgsdk.internal.graphql.data.SignupNavigateBackData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SignupStepRunner(
    context: Context, @JvmField val repository: GraphQLRepository,
    @JvmField val token: String, @JvmField val callback: UserAgent.NgpSignupStepCallback
) {
    fun start() {
        // A new scope is made for each call and not kept, so the caller cannot wait for or cancel
        // the work, and both callbacks run on an IO worker thread.
        CoroutineScope(Dispatchers.IO).launch {
            val next: ActionResult

            try {
                val response = repository.mutate(NgpSignupNavigateBackMutation(token))
                // handleResponse runs inside the try, so an exception thrown from a callback there
                // is caught below and also reported through onStepFailure.
                handleResponse(response.data)
            } catch (e: Exception) {
                Log.error(logTag, errorPrefix + e.localizedMessage)
                // Apollo network failures map to NETWORK_ERROR; any other exception maps to
                // SIGNUP_NAVIGATE_BACK_FAILED.
                val statusCode: StatusCode = if (e is ApolloNetworkException) {
                    StatusCode.NETWORK_ERROR
                } else {
                    StatusCode.SIGNUP_NAVIGATE_BACK_FAILED
                }
                next = DetailedStatusException(statusCode)
                Log.error(logTag, stepPrefix + next)
                Logger.INSTANCE.logEvent(
                    SignedInFailedWithErrors(
                        ErrorDetails(next.statusCode.value.toString(),
                            next.statusCode.name, null, null, null),
                        AuthType.password
                    )
                )
                // No flow state is passed with this failure.
                callback.onStepFailure(next, null)
            }
        }
    }

    private fun handleResponse(data: SignupNavigateBackData?) = when {
        data == null -> {
            Log.error(StringDecoder.decode(""), StringDecoder.decode(""))
            callback.onStepFailure(AppHolder.missingNavigateBackResponse, null)
        }
        else -> when (val state = data.navigateBack?.state) {
            null -> {
                Log.error(StringDecoder.decode(""), StringDecoder.decode(""))
                callback.onStepFailure(AppHolder.missingNavigateBackResponse, null)
            }
            else -> {
                Log.info(StringDecoder.decode(""), StringDecoder.decode("") + state)
                callback.onStepSuccess(state)
            }
        }
    }

    companion object {
        private lateinit var logTag: String
        private lateinit var errorPrefix: String
        private lateinit var stepPrefix: String

        /**
         * Runs once when the class initializes, so the tag and prefixes are set before start can
         * log with them.
         */
        init {
            initStrings(false)
        }

        // Decodes the log tag and message prefixes.
        @JvmStatic
        fun initStrings(reinit: Boolean) {
            if (reinit) {
                SignupStepRunner.initStrings(false)
            }
            errorPrefix = StringDecoder.decode("")
            stepPrefix = StringDecoder.decode("")
            logTag = StringDecoder.decode("")
        }
    }
}
