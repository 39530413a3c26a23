/*
 * Looks up one player by handle with a GraphQL query and returns a NetflixResult holding either a
 * FriendRecord or a negative error code. The query is built once at construction. execute sends
 * it, toResult picks the outcome from whichever member of the reply is filled, and Apollo failures
 * are caught and mapped to codes.
 */
package com.netflix.games.social.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialConstants
import com.netflix.games.social.db.ConnectionState
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayer2
import com.netflix.nfgsdk.internal.graphql.data.PlayerByHandleQuery
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerHandleInput

class PlayerByHandleRequest(
    private val graphQLRepository: GraphQLRepository,
    private val currentProfileUcid: String,
    playerHandle: String,
) {
    /**
     * Since playerHandle is non-null, the handle is always sent as present and the id as absent,
     * so the server matches on the handle alone.
     */
    private val request = PlayerByHandleQuery(
        PlayerHandleInput(
            ngpId = Optional.Absent,
            playerHandle = Optional.presentIfNotNull(playerHandle)
        )
    )

    suspend fun execute(): NetflixResult<FriendRecord> {
        // Stays null when the query itself fails
        var response: ApolloResponse<*>? = null
        return try {
            val queryResponse = graphQLRepository.query(request)
            // Keeping the reply before reading its data lets the catch block see the reply's
            // errors when dataAssertNoErrors throws on a reply carrying GraphQL errors.
            response = queryResponse
            toResult(queryResponse.dataAssertNoErrors.ngpPlayer)
        } catch (e: ApolloException) {
            // The code starts at -1 and becomes -7 for a network failure. If a reply was received,
            // its first GraphQL error overrides both: reason INPUT_EXCEEDED_SIZE_LIMIT gives
            // -2001, any other reason gives -7, and the message becomes that error's message.
            var errorCode = -1
            var errorMessage = e.localizedMessage

            if (e is ApolloNetworkException)
                errorCode = -7
            response?.errors?.apply {
                if (isNotEmpty()) {
                    errorCode = if (get(0).extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") {
                        -2001
                    } else {
                        -7
                    }
                    errorMessage = get(0).message
                }
            }
            NetflixResult.withError(errorCode, errorMessage)
        }
    }

    /**
     * Chooses the outcome from the member the reply holds. Null data gives -1, a not-found player
     * -6003, a lookup error -6004, and any other type is logged and gives -1.
     */
    private fun toResult(resultData: NgpPlayer2?): NetflixResult<FriendRecord> {
        // This is null whenever resultData is null, so the null-data branch must come first; after
        // it, the later branches can read resultData directly.
        val ngpPlayer = resultData?.playerFragments
        return when {
            resultData == null -> NetflixResult.withError(
                -1,
                "Empty response from server"
            )

            ngpPlayer != null -> {
                // The NONE state passed here is only a starting value, and the copy below replaces
                // it.
                val record = friendRecordOf(
                    currentProfileUcid,
                    ConnectionState.NONE,
                    ngpPlayer.playerFields,
                    ngpPlayer.presenceFields,
                    ngpPlayer.blockFields,
                    ngpPlayer.socialEvidenceFields,
                )
                // The connection state comes from evidence, friendship status and block state
                // taken together.
                NetflixResult.withData(
                    record.copy(
                        relationship = SocialConstants.connectionState(
                            record.socialEvidences,
                            ngpPlayer.friendshipFields.friendship.status,
                            ngpPlayer.blockFields.block.status
                        )
                    )
                )
            }
            resultData.playerEntry != null -> {
                NetflixResult.withError(
                    -6003,
                    "Empty response from server"
                )
            }
            resultData.playerDescriptionResponse != null -> {
                NetflixResult.withError(
                    -6004,
                    "Empty response from server"
                )
            }
            else -> {
                // The type name goes into both the log and the returned message, so an unexpected
                // reply member can be traced.
                Log.error("nf_social_playerByHandleRequest", "Unknown type ${resultData.typename} returned")
                NetflixResult.withError(
                    -1,
                    "Unknown type ${resultData.typename} returned"
                )
            }
        }
    }
}
