/*
 * Runs the registration configuration GraphQL mutation on a background coroutine and reports the
 * result to a RegistrationConfigResponseHandler. fetchConfiguration sends the request and passes
 * the response data to handleConfigurationData, which calls onSuccess only when both the data and
 * its ngpSignupInit part are present; any thrown failure goes to onError.
 */
package com.netflix.mediaclient.service.user.volley

import android.content.Context
import com.apollographql.apollo3.api.ApolloResponse
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.service.user.RegistrationConfigResponseHandler
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Config fetcher
 */
class RegistrationConfigFetcher(context: Context, repository: GraphQLRepository, callback: RegistrationConfigResponseHandler) {
    val context : Context = context
    val repository : GraphQLRepository = repository
    val userCallback : RegistrationConfigResponseHandler = callback

    companion object {
        val defaultValue : Int = 0

        /**
         * Missing data and missing ngpSignupInit both yield AppHolder.unknownError, so the handler
         * cannot tell them apart; on success it gets the whole Data, not just ngpSignupInit.
         */
        private fun handleConfigurationData(fetcher: RegistrationConfigFetcher, data : NgpRegistrationConfigurationMutation.Data?) {
            if(data == null) {
                Log.error(StringDecoder.decode(""), StringDecoder.decode(""))
                fetcher.userCallback.onError(AppHolder.unknownError)
            } else {
                val signupInitData = data.ngpSignupInit
                if (signupInitData == null) {
                    Log.error(StringDecoder.decode(""), StringDecoder.decode(""))
                    fetcher.userCallback.onError(AppHolder.unknownError)
                } else {
                    Log.info(StringDecoder.decode(""), StringBuilder(StringDecoder.decode("")).append(signupInitData).toString())
                    fetcher.userCallback.onSuccess(data)
                }
            }
        }

    }

    fun fetchConfiguration() {
        // Each call makes a new, unretained scope on Dispatchers.IO, so callbacks run on an IO
        // thread and the request cannot be cancelled from this class.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val config = NgpRegistrationConfigurationMutation()
                val response: ApolloResponse<NgpRegistrationConfigurationMutation.Data> = repository.mutate(config);
                handleConfigurationData(this@RegistrationConfigFetcher, response.data)
            } catch (th: Throwable) {
                // A failed fetch is reported to the callback as an error
                userCallback.onError(AppHolder.unknownError)
            }
        }
    }
}
