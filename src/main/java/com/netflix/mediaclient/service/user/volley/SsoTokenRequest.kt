package com.netflix.mediaclient.service.user.volley

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StatusCodeException
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.NgpRenewSSOTokenMutation
import com.netflix.nfgsdk.internal.graphql.data.RenewSsoTokenData

/** The answer of an SSO token request: its status and, on success, the token to store. */
class SsoTokenResponse(val status: Status, val token: String?)

/** Renews the stored SSO token on the server (UserSsoManager). */
class SsoTokenRequest(val repository: GraphQLRepository, val ssoToken: String) {
    suspend fun execute(): SsoTokenResponse {
        return try {
            val response = repository.mutate(NgpRenewSSOTokenMutation(ssoToken))
            val renew = (response.data as RenewSsoTokenData?)?.renewSSOToken
            when {
                renew?.onSSOTokenRenewed != null -> SsoTokenResponse(AppHolder.OK, renew.onSSOTokenRenewed.ssoToken)
                renew?.onSSOTokenNotRenewed != null -> {
                    Log.warn(StringDecoder.decode(""), StringDecoder.decode("") + renew.onSSOTokenNotRenewed.reason)
                    // The server no longer accepts the stored token
                    SsoTokenResponse(StatusCodeException(StatusCode.SSO_TOKEN_EXPIRED), null)
                }
                else -> SsoTokenResponse(AppHolder.unknownError, null)
            }
        } catch (e: Exception) {
            Log.error(StringDecoder.decode(""), StringDecoder.decode("") + e)
            SsoTokenResponse(AppHolder.networkError, null)
        }
    }
}
