/*
 * Sends a player report as a GraphQL mutation built from ReportPlayerData and turns the outcome
 * into a NetflixResult: the report id on success, or an error code otherwise. Apollo failures are
 * caught and become error codes instead of being thrown.
 */
package com.netflix.games.social.network

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.ui.models.ReportPlayerData
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.FriendshipReportPlayerMutation
import com.netflix.nfgsdk.internal.graphql.data.type.SubmitGameModerationInput

/**
 * This class is submitting player contents report.
 */
internal class PlayerReportSubmitter(
    private val graphQLRepository: GraphQLRepository,
    private val reportPlayerData: ReportPlayerData,
) {
    suspend fun submitReport(): NetflixResult<SocialOperationResult> =
        try {
            // gameName is never sent, and the other optional fields count as present only when
            // they are non-null. dataAssertNoErrors makes a response with GraphQL errors throw
            // into the catch below.
            val response =
                graphQLRepository.mutate(
                    FriendshipReportPlayerMutation(
                        input =
                        SubmitGameModerationInput(
                            gameHandle = reportPlayerData.handle,
                            gameName = Optional.presentIfNotNull(null),
                            reason = Optional.presentIfNotNull(reportPlayerData.additionalInfo),
                            isInappropriateBehavior = Optional.presentIfNotNull(reportPlayerData.optionIb),
                            isInappropriateGameHandle = Optional.presentIfNotNull(reportPlayerData.optionIgh),
                        ),
                    ),
                ).dataAssertNoErrors

            when {
                response.reportPlayer == null -> NetflixResult.withError(
                    -1,
                    "Empty response from server"
                )
                // Success needs an explicit true. A false or null isSuccess gives error -6401 with
                // no message.
                response.reportPlayer!!.onGameModerationResponse.isSuccess == true ->
                    SocialResults.createSuccessResult(reportPlayerData.id)

                else -> SocialResults.createErrorResult(-6401, null)
            }
        } catch (e: ApolloException) {
            // Network failures get -7 and every other Apollo failure gets -1. The exception's
            // message is passed on either way.
            val errorCode: Int =
                when (e) {
                    is ApolloNetworkException -> -7
                    else -> -1
                }

            NetflixResult.withError(errorCode, e.localizedMessage)
        }
}
