/*
 * Requests a new SSO token with one GraphQL mutation and turns every outcome into an
 * SsoTokenResponse, so the suspend caller gets a status rather than an exception.
 */
package com.netflix.mediaclient.service.user.volley

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.CreateSsoTokenData
import com.netflix.nfgsdk.internal.graphql.data.CreateSsoTokenMutation

/** Asks the server for a new SSO token for the signed-in user (UserSsoManager). */
class FetchRequest(private val repository: GraphQLRepository) {
    suspend fun execute(): SsoTokenResponse {
        return try {
            val response = repository.mutate(CreateSsoTokenMutation())
            // Null response data, or data without a createSSOToken value, leaves token null and
            // gives unknownError with no token.
            val token = (response.data as CreateSsoTokenData?)?.createSSOToken
            if (token != null) SsoTokenResponse(AppHolder.OK, token) else SsoTokenResponse(AppHolder.unknownError, null)
        } catch (e: Exception) {
            // Any Exception from the mutation or the cast is logged and reported as networkError.
            Log.error(StringDecoder.decode(""), StringDecoder.decode("") + e)
            SsoTokenResponse(AppHolder.networkError, null)
        }
    }
}
