/*
 * Fetches the login configuration on a coroutine on Dispatchers.IO. The listener is then called on
 * that IO thread, not the main thread, and fetchConfiguration returns before the result arrives.
 */
package com.netflix.mediaclient.service.user.volley

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Fetches the login configuration (reCAPTCHA settings, countries) for the login screen. */
class LoginConfigFetcher(val context: Context, val repository: GraphQLRepository, val userCallback: LoginConfigListener) {

    fun fetchConfiguration() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val data = repository.query(NgpLoginConfigurationQuery()).data
                // Null data and data without ngpLoginConfiguration are handled the same way: they
                // are logged and reported as unknownError.
                if (data?.ngpLoginConfiguration == null) {
                    Log.error(StringDecoder.decode(""), StringDecoder.decode(""))
                    userCallback.onError(AppHolder.unknownError)
                } else {
                    userCallback.onSuccess(data)
                }
            } catch (th: Throwable) {
                // Catching Throwable also turns Errors and coroutine cancellation into a
                // networkError callback, not only Exceptions.
                Log.error(StringDecoder.decode(""), StringDecoder.decode("") + th)
                userCallback.onError(AppHolder.networkError)
            }
        }
    }
}
