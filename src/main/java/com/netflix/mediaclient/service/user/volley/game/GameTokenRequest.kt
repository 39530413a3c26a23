/*
 * Runs the NGP check-access query and turns its answer into a GameResult. A granted answer becomes
 * an OK TokenResponse carrying the renewed access token, the NGP token or a limit error, and the
 * token's expiry. A denied answer becomes an OK TokenResponse with a denied error. Missing data
 * and Apollo failures become a TraceableStatus. The repository is read from the UserAgent on each
 * execute call.
 */
package com.netflix.mediaclient.service.user.volley.game

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.volley.StringDecoder
import com.netflix.mediaclient.service.webclient.model.leafs.game.GameResult
import com.netflix.mediaclient.service.webclient.model.leafs.game.TokenResponse
import com.netflix.mediaclient.service.webclient.model.leafs.game.TraceableStatus
import com.netflix.nfgsdk.internal.graphql.data.NgpCheckAccessQuery

/**
 * Checks the player's NGP access for a game play session (AuthChecker): sends the gamer access
 * token and the stored play token, and turns the answer into a [TokenResponse] (granted, limited or
 * denied) or a [TraceableStatus] when the request failed.
 */
class GameTokenRequest(
    private val userAgent: UserAgent,
    private val idToken: String?,
    private val nsdid: String?,
    private val gamerToken: String?,
) {
    suspend fun execute(): GameResult {
        return try {
            // An empty nsdid is sent as null, the same as a missing one.
            val query = NgpCheckAccessQuery(idToken, gamerToken, nsdid?.takeIf { it.isNotEmpty() })
            // dataAssertNoErrors throws an ApolloException when the response carries GraphQL
            // errors or lacks data, so that case lands in the unknownError branch below.
            val access = userAgent.graphQLRepository.query(query).dataAssertNoErrors.ngpCheckAccess
                ?: return TraceableStatus(AppHolder.unknownError)
            val granted = access.accessGranted
            val denied = access.accessDenied
            // Granted is checked before denied; an answer with neither gives unknownError.
            when {
                granted != null -> TokenResponse(
                    status = AppHolder.OK,
                    traceId = null,
                    renewedAccessToken = granted.renewedAccessToken?.token,
                    ngpToken = granted.limits.onNGPLimits?.ngpToken,
                    limitError = granted.limits.onNGPLimitsExceededError?.let {
                        // The reason is passed as its raw string value, so values this client does
                        // not know still come through.
                        TokenResponse.LimitError(it.reason?.rawValue, it.localizedString?.value)
                    },
                    ngpTokenExpiryEpochSeconds = granted.ngpTokenExpirationEpoch,
                )
                // A denial still has OK status because the request itself succeeded. The refusal
                // travels in deniedError as the raw action string, the form NgpErrorMapper.map
                // takes.
                denied != null -> TokenResponse(
                    status = AppHolder.OK,
                    traceId = null,
                    deniedError = TokenResponse.DeniedError(denied.action.rawValue, denied.localizedString?.value),
                )
                else -> TraceableStatus(AppHolder.unknownError)
            }
        } catch (e: ApolloNetworkException) {
            // This catch must stay before the ApolloException one, its parent type, or network
            // failures would be reported as unknownError. Exceptions that are not Apollo
            // exceptions are not caught and reach the caller.
            Log.error(StringDecoder.decode(""), StringDecoder.decode("") + e)
            TraceableStatus(AppHolder.networkError)
        } catch (e: ApolloException) {
            Log.error(StringDecoder.decode(""), StringDecoder.decode("") + e)
            TraceableStatus(AppHolder.unknownError)
        }
    }
}
