/*
 * Runs the authorization mutation through the GraphQL repository and turns the response into a
 * NetflixResult holding either the code or an error code and message. Each failure path logs
 * through errorLogger before returning its error result.
 */
package com.netflix.nfgsdk.internal.access

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.AccessErrorLogger
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.AuthorizationCodeResult
import com.netflix.nfgsdk.internal.graphql.data.AuthorizationQuery
import com.netflix.nfgsdk.internal.graphql.data.type.NGPVendPlayerAuthorizationCodeSuccess
import kotlin.coroutines.cancellation.CancellationException

internal class AuthCodeFetcher(
    private val repository: GraphQLRepository,
    private val errorLogger: AccessErrorLogger,
) {
    private val request = AuthorizationQuery()

    /**
     * dataAssertNoErrors throws when the response has errors or no data, so those cases reach the
     * generic catch.
     */
    suspend fun fetchAuthCode(): NetflixResult<String> = try {
        repository.mutate(request)
            .dataAssertNoErrors
            .toAuthResult()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Network failures get -7; all other exceptions get -1.
        val error = if (e is ApolloNetworkException) -7 else -1
        errorLogger.logError(error, e.stackTraceToString())
        NetflixResult.withError(error, e.message)
    }

    private fun AuthorizationCodeResult.toAuthResult(): NetflixResult<String> {
        // The response is told apart by __typename; any type other than the success one is treated
        // as an error.
        if (authorizationCode.__typename == NGPVendPlayerAuthorizationCodeSuccess.type.name) {
            val code = authorizationCode.onNGPVendPlayerAuthorizationCodeSuccess?.code
            if (code != null) {
                return NetflixResult.withData(code)
            }
            errorLogger.logError(-1, null)
            return NetflixResult.withError(
                -1,
                "Null authorization code"
            )
        }
        val reason = authorizationCode.onNGPVendPlayerAuthorizationCodeError?.description ?: "Invalid response"
        errorLogger.logError(-1, null)
        return NetflixResult.withError(-1, reason)
    }
}
