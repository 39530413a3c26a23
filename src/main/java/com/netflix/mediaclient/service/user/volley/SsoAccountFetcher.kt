/*
 * Exchanges an SSO token for its account through one GraphQL mutation. On success it returns the
 * account's profiles with OK right away. On every other path the chosen failure status is sent to
 * the ClLogger as an auth ErrorOccurred event, tagged with the current game play session id, and
 * then returned with no profiles.
 */
package com.netflix.mediaclient.service.user.volley

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.android.app.DetailedStatusException
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.webclient.model.leafs.AccountProfiles
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.NgpSsoLoginMutation

/**
 * Signs in with an SSO token from the shared store (SsoSignInManager): the account and its
 * profiles on success; a refused token gives SSO_TOKEN_INVALID (with the server's text in
 * [locale]), a failed request a network or unexpected-response status, which is logged.
 */
class SsoAccountFetcher(
    private val ssoToken: String,
    private val locale: String,
    private val repository: GraphQLRepository,
    private val logger: ClLogger
) {
    suspend fun fetchAccountStatus(): AccountStatusPair {
        // The try is an expression whose value is the failure status. The success path leaves
        // through its own return, so only failures reach the event logging below.
        val status: Status = try {
            val login = repository.mutate(NgpSsoLoginMutation(ssoToken, locale)).data?.ssoLogin
            val account = login?.loginSuccess?.account?.accountFields
            if (account != null) {
                return AccountStatusPair(AccountProfiles(account.ownerGuid, account.profiles, account.isNonMember), AppHolder.OK)
            }
            val failure = login?.loginFailure
            Log.warn(StringDecoder.decode(""), StringDecoder.decode("") + login)
            // An answer with neither a success account nor a failure member, or with no ssoLogin
            // at all, counts as UNEXPECTED_RESPONSE.
            if (failure == null) {
                AppHolder.UNEXPECTED_RESPONSE
            } else {
                // The message stays null when the server sent no localized string.
                DetailedStatusException(StatusCode.SSO_TOKEN_INVALID).apply { message = failure.localizedString?.value }
            }
        } catch (e: Exception) {
            Log.error(StringDecoder.decode(""), StringDecoder.decode("") + e)
            // Only ApolloNetworkException counts as a network failure. Any other Exception, such
            // as a failed response parse, is treated as an unexpected response.
            if (e is ApolloNetworkException) AppHolder.NETWORK_ERROR else AppHolder.UNEXPECTED_RESPONSE
        }
        // The event records the status code's name and its numeric value as text.
        logger.logEvent(
            ErrorOccurred(
                null,
                null,
                ErrorType.auth,
                ErrorDetails(status.statusCode.name, status.statusCode.value.toString(), false, null, null),
                NetflixPlatformProvider.gamePlaySessionId
            )
        )
        return AccountStatusPair(null, status)
    }
}
