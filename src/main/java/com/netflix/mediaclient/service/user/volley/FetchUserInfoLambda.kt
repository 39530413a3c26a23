/*
 * Renews an SSO token by sending a renew mutation through the request's repository and turning the
 * reply into a LoginResult. A reply with a renewed token yields that token with OK, and any other
 * reply yields a null token with TOKEN_RENEWAL_FAILED. A thrown exception is logged and mapped to
 * a status, reported as an identity error event unless silent, and returned with a null token.
 */
package com.netflix.mediaclient.service.user.volley

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.ErrorOccurred
import com.netflix.cl.model.game.mobile.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.android.app.DetailedStatusException
import com.netflix.nfgsdk.internal.graphql.data.NgpRenewSSOTokenMutation
import com.netflix.nfgsdk.internal.graphql.data.RenewSsoTokenData

private val logTag = StringDecoder.decode("")

/** The renewed token, or TOKEN_RENEWAL_FAILED when the server did not renew it. */
private fun toLoginResult(data: RenewSsoTokenData?): LoginResult {
    // Any null along this chain gives the failure result: no data, no renewSSOToken, or a result
    // that is not the renewed variant.
    val renewed = data?.renewSSOToken?.onSSOTokenRenewed
    return if (renewed != null) LoginResult(renewed.ssoToken, AppHolder.OK) else LoginResult(null, AppHolder.TOKEN_RENEWAL_FAILED)
}

internal suspend fun SsoTokenRequest.fetchUserInfo(): LoginResult {
    return try {
        val ssoToken = this.ssoToken
        val mutation = NgpRenewSSOTokenMutation(ssoToken)
        val response = repository.mutate(mutation)
        toLoginResult(response.data)
    } catch (e: Exception) {
        // When the exception has no localized message, it is logged with an empty message.
        Log.exception(logTag, e.localizedMessage ?: "", e)
        // Only an ApolloNetworkException becomes NETWORK_UNAVAILABLE; any other exception gives
        // null here and falls to TOKEN_RENEWAL_FAILED below.
        val ee = (e as? ApolloNetworkException)
            ?.let {
                val errorCode = StatusCode.NETWORK_UNAVAILABLE
                DetailedStatusException(errorCode)
            }
        val status = ee ?: AppHolder.TOKEN_RENEWAL_FAILED
        // every status except the silent one is reported
        if (status.statusCode != StatusCode.SILENT_ERROR) {
            Logger.logEvent(
                ErrorOccurred(
                    ErrorType.identity,
                    com.netflix.cl.model.game.mobile.Error(
                        status.statusCode.name,
                        status.statusCode.value.toString(),
                        false,
                        null
                    )
                )
            )
        }
        LoginResult(
            token = null,
            status = status
        )
    }
}
