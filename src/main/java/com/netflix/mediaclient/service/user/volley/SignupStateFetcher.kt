/*
 * Submits signup registration fields with a token as a GraphQL mutation on a background coroutine
 * and reports the resulting signup flow state to a SignInLoggingCallback. fetchSignupState builds
 * the mutation from the stored token and input fields and passes the response data to
 * handleSignupData, which calls onSignInSuccess with the flow state or onSignInFailure with
 * AppHolder.unknownStateError when any level of the response is missing. Exceptions from the
 * request become a DetailedStatusException that is logged, recorded as a SignedInFailedWithErrors
 * event and passed to onSignInFailure. The companion's message strings are set by initStrings when
 * the companion first loads, before any fetch uses them.
 */
package com.netflix.mediaclient.service.user.volley

import android.content.Context
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.android.app.DetailedStatusException
import com.netflix.mediaclient.service.user.SignInLoggingCallback
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.SignupRegistrationSubmit
import com.netflix.nfgsdk.internal.graphql.data.SignupRegistrationSubmitMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Submits the signup registration and reports the resulting flow state.
 */
class SignupStateFetcher(context: Context, repository: GraphQLRepository , token: String, inputFields: NGPSignupRegistrationInputFields, callback: SignInLoggingCallback) {
    val repository : GraphQLRepository = repository
    val callback : SignInLoggingCallback = callback
    val token: String = token
    val inputFields: NGPSignupRegistrationInputFields = inputFields

    companion object {
        val defaultValue : Int = 0
        private var logTag: String = ""
        private var statusMessagePrefix: String = ""
        private var errorMessagePrefix: String = ""
        private var illegalStateMessage: String = ""
        init { initStrings(false) }

        /**
         * Passing true runs the assignments twice, once through the nested call with false; either
         * way all four message fields end up set from StringDecoder.
         */
        fun initStrings(initStrings: Boolean) {
            if (initStrings) initStrings(false)
            this.logTag = StringDecoder.decode("")
            this.statusMessagePrefix = StringDecoder.decode("")
            this.errorMessagePrefix = StringDecoder.decode("")
            this.illegalStateMessage = StringDecoder.decode("")
        }

        /**
         * Null data, data without ngpSignupRegistrationSubmit, and a null signupFlowState all end
         * in onSignInFailure with unknownStateError and a null second argument; only a present
         * flow state reaches onSignInSuccess.
         */
        private fun handleSignupData(fetcher: SignupStateFetcher, data: SignupRegistrationSubmit?) {
            var state: SignupFlowState?
            if (data == null) {
                Log.error(StringDecoder.decode(""), StringDecoder.decode(""))
                fetcher.callback.onSignInFailure(AppHolder.unknownStateError, null)
            } else {
                val submitData = data.ngpSignupRegistrationSubmit
                if (submitData != null) {
                    state = submitData.signupFlowState
                } else {
                    state = null
                }
                if (state == null) {
                    Log.error(StringDecoder.decode(""), StringDecoder.decode(""))
                    fetcher.callback.onSignInFailure(AppHolder.unknownStateError, null)
                } else {
                    Log.info(StringDecoder.decode(""), StringBuilder(StringDecoder.decode("")).append(state).toString())
                    fetcher.callback.onSignInSuccess(state)
                }
            }
        }

    }

    fun fetchSignupState() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val signupRegistrationSubmit = SignupRegistrationSubmitMutation(
                    token,
                    inputFields
                )

                val response: ApolloResponse<*> =
                    repository.mutate(signupRegistrationSubmit)
                // The data is cast to SignupRegistrationSubmit?; a data object of another type
                // throws here and is handled by the catch block like a request failure.
                handleSignupData(this@SignupStateFetcher, response.data as SignupRegistrationSubmit?)
            } catch (e: Exception) {
                    val msg = StringBuilder(errorMessagePrefix).append(
                        e.localizedMessage).toString();
                    Log.error(logTag, msg);
                    val notReachable = StatusCode.NOT_REACHABLE;
                    // An ApolloNetworkException maps to NETWORK_ERROR; every other exception, such
                    // as a failed cast above, maps to NOT_REACHABLE.
                    val errorStatusCode = if (e is ApolloNetworkException) StatusCode.NETWORK_ERROR else notReachable;
                    val status = DetailedStatusException(errorStatusCode)
                    val msg2 = StringBuilder(statusMessagePrefix).append(status).toString();
                    Log.error(logTag, msg2);
                    // The analytics event carries the numeric status code as a string and the
                    // code's name, with the remaining details null, and always tags the attempt as
                    // password authentication.
                    Logger.INSTANCE.logEvent(
                        SignedInFailedWithErrors(
                            ErrorDetails(status.statusCode.value.toString(), status.statusCode.name, null, null, null),
                            AuthType.password
                            )
                    );
                    // The callback gets the same status that was logged, with null as the second
                    // argument, matching the failure paths in handleSignupData.
                    this@SignupStateFetcher.callback.onSignInFailure(status, null);
            }
        }
    }

}
