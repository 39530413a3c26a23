/*
 * Sends the logout mutation and turns its answer into a Status. Failures of any kind come back as
 * a returned status, never as a thrown exception.
 */
package com.netflix.mediaclient.service.user.volley

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.LogoutData
import com.netflix.nfgsdk.internal.graphql.data.NgpLogoutMutation

/** Signs the current user out on the server; OK when the server answers with a logout success. */
class LogoutRequest(private val repository: GraphQLRepository) {
    suspend fun execute(): Status {
        return try {
            val response = repository.mutate(NgpLogoutMutation())
            val logout = (response.data as LogoutData?)?.logout
            // A success member wins over a failure member. With neither member, or with null data,
            // the result is unknownError.
            when {
                logout?.logoutSuccess != null -> AppHolder.OK
                logout?.logoutFailure != null -> {
                    // The server's failure reason is only logged; the caller gets the generic
                    // unknownError.
                    Log.warn(StringDecoder.decode(""), StringDecoder.decode("") + logout.logoutFailure.reason)
                    AppHolder.unknownError
                }
                else -> AppHolder.unknownError
            }
        } catch (e: Exception) {
            // Any Exception, network-related or not, is reported as networkError.
            Log.error(StringDecoder.decode(""), StringDecoder.decode("") + e)
            AppHolder.networkError
        }
    }
}
