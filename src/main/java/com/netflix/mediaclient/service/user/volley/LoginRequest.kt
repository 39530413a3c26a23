/*
 * Exchanges an OAuth authorization code and state for the account's profiles through a GraphQL
 * mutation. The request object and a random session id are built once at construction.
 * executeRequest sends the mutation, and mapResult turns the outcome into a LoginResult2. Every
 * failure path goes through reportFailure, which logs an error event tagged with the session id
 * before returning the failing status.
 */
package com.netflix.mediaclient.service.user.volley

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.android.app.StatusCodeException
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.webclient.model.leafs.AccountProfiles
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.AccountWrapper
import com.netflix.nfgsdk.internal.graphql.data.OAuth2LoginRequest
import com.netflix.nfgsdk.internal.graphql.data.type.OAuth2LoginOutcomeType
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils
import java.util.UUID

internal class LoginRequest(
    val repository: GraphQLRepository,
    val logger: ClLogger,
    loginParams: LoginParams.OAuthLoginParams,
    val source: String?
) {
    /**
     * Generated per instance, so every error event from one login attempt shares the same session
     * id.
     */
    val sessionId = UUID.randomUUID().toString()
    /**
     * When loginParams has no profile icon size, the raw value comes from a decoded default string
     * instead.
     */
    val request = OAuth2LoginRequest(
        loginParams.authCode,
        loginParams.state,
        ProfileIconSize.fromRawValue(loginParams.profileIconSize?.rawValue ?: StringDecoder.decode(""))
    )

    suspend fun executeRequest(): LoginResult2 {
        return try {
            val response = repository.mutate(request)
            val result = response.data?.oAuth2Login
            val traceId = ResponseUtils.extractTraceId(response)
            mapResult(result, traceId)
        } catch (e: Exception) {
            Log.errorWithThrowableFormat(
                StringDecoder.decode(""),
                e,
                StringDecoder.decode("")
            )
            reportFailure(
                if (e is ApolloNetworkException) AppHolder.NETWORK_ERROR else AppHolder.LOGIN_FAILED,
                null,
                e
            )
        }
    }

    fun mapResult(result: AccountWrapper?, traceId: String?): LoginResult2 {
        // Only a result whose typename equals the OAuth2 login outcome type's name counts as
        // success; a null result has a null typename and falls to the LOGIN_FAILED branch.
        return when (result?.typename) {
            OAuth2LoginOutcomeType.type.name -> {
                // Result cannot be null here because its typename matched.
                val data = result!!.Account
                val account = data.account.accountFields
                // Every profile must carry its icon, otherwise the login is reported as failed
                if (!account.profiles.all { it.profileFields.avatar != null }) {
                    val message = StringBuilder(StringDecoder.decode("")).append(result).toString()
                    Log.error(StringDecoder.decode(""), message)
                    return reportFailure(AppHolder.INVALID_PROFILE, traceId, null)
                }
                val accountProfiles = AccountProfiles(
                    account.ownerGuid,
                    account.profiles,
                    account.isNonMember
                )
                val firstMessage = StringBuilder(StringDecoder.decode("")).append(accountProfiles).toString()
                Log.debug(StringDecoder.decode(""), firstMessage)
                val secondMessage = StringBuilder(StringDecoder.decode("")).append(accountProfiles).toString()
                Log.debug(StringDecoder.decode(""), secondMessage)
                LoginResult2(
                    AppHolder.SUCCESS,
                    accountProfiles
                )
            }
            else -> {
                // if not success, log and report failure
                Log.error(
                    StringDecoder.decode(""),
                    StringBuilder(StringDecoder.decode("")).append(result?.typename).toString()
                )
                reportFailure(AppHolder.LOGIN_FAILED, traceId, null)
            }
        }
    }

    /**
     * The event records the status code's name and numeric value and, when an exception is given,
     * its stack trace; the returned LoginResult2 carries only the status and no profiles.
     */
    fun reportFailure(
        statusCode: StatusCodeException,
        traceId: String?,
        exception: Exception?
    ): LoginResult2 {
        logger.logEvent(
            ErrorOccurred(
                traceId,
                sessionId,
                ErrorType.auth,
                ErrorDetails(
                    statusCode.statusCode.name,
                    statusCode.statusCode.value.toString(),
                    false,
                    Log.getStackTraceText(exception),
                    null
                ),
                source
            )
        )
        return LoginResult2(statusCode)
    }
}
