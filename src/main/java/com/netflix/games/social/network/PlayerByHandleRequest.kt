package com.netflix.games.social.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialConstants
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayer2
import com.netflix.nfgsdk.internal.graphql.data.PlayerByHandleQuery
import com.netflix.nfgsdk.internal.graphql.data.type.NgpPlayerType
import com.netflix.nfgsdk.internal.graphql.data.type.ObjectTypeDefinitionI
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerErrorType
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerHandleInput
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceStatusEnum

/**
 * Looks up one player by handle and maps the reply to a FriendRecord owned by currentProfileUcid.
 */
class PlayerByHandleRequest(
    private val graphQLRepository: GraphQLRepository,
    private val currentProfileUcid: String,
    playerHandle: String,
) {
    /**
     * Built once at construction. Only the handle is sent and ngpId is left absent, so the server
     * matches by handle alone.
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
            // Assigned before dataAssertNoErrors runs, so when that call throws on GraphQL errors
            // the catch block can still read those errors.
            response = queryResponse
            toResult(queryResponse.dataAssertNoErrors.ngpPlayer)
        } catch (e: ApolloException) {
            // Defaults to -1, or -7 for a network failure. If the response carried errors, the
            // first one sets both the code and the message, replacing the exception's.
            var errorCode = -1
            var errorMessage = e.localizedMessage

            if (e is ApolloNetworkException)
                errorCode = -7
            response?.errors?.apply {
                if (isNotEmpty()) {
                    // A "reason" extension of INPUT_EXCEEDED_SIZE_LIMIT maps to -2001. Any other
                    // GraphQL error maps to -7.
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
     * Chooses the outcome from the typename. Null data gives -1, ObjectTypeDefinitionI gives
     * -6003, PlayerErrorType gives -6004, and any other type is logged and gives -1.
     */
    private fun toResult(resultData: NgpPlayer2?): NetflixResult<FriendRecord> {
        return when {
            resultData == null -> NetflixResult.withError(
                -1,
                "Empty response from server"
            )

            resultData.typename == NgpPlayerType.type.name -> {
                // fragments is taken as present whenever the typename is the player type.
                val ngpPlayer = resultData.fragments!!
                val dateFormat = SocialConstants.dateFormat
                // Any status other than ONLINE, including a missing presence, counts as OFFLINE.
                val presenceStatus =
                    if (ngpPlayer.presenceFields.presence?.status == PresenceStatusEnum.ONLINE) PresenceStatus.ONLINE
                    else PresenceStatus.OFFLINE
                val friendshipStatus = SocialConstants.connectionState(
                    ngpPlayer.socialEvidenceFields.evidence.map { it.value },
                    ngpPlayer.friendshipFields.friendship.status,
                    ngpPlayer.blockFields.block.state
                )
                // Stays null when the block carries no id.
                val blockRequestId = ngpPlayer.blockFields.block.id?.let {
                    SocialConstants.toLongId(it.toString())
                }

                // friendRequestMessage is always null, because this lookup carries no pending
                // request text.
                val friendRecord = FriendRecord(
                    ownerUcid = currentProfileUcid,
                    ucid = ngpPlayer.playerFields.ucid,
                    connectionState = friendshipStatus,
                    profileHandle = ngpPlayer.playerFields.publicIdentity?.handle?.fullHandle,
                    iconUrl = ngpPlayer.playerFields.profileIcon?.profileIcon?.url.toString(),
                    presenceStatus = presenceStatus,
                    lastPlayedGameTime = SocialConstants.presenceTimestamp(
                        presenceStatus,
                        ngpPlayer.presenceFields.presence?.lastSeen.toString()
                    ),
                    lastPlayedGame = ngpPlayer.presenceFields.presence?.presenceGame?.game?.title,
                    lastPlayedGameId = ngpPlayer.presenceFields.presence?.presenceGame?.game?.gameId,
                    friendRequestMessage = null,
                    blockRequestId = blockRequestId,
                    friends = SocialConstants.evidenceList(ngpPlayer.socialEvidenceFields)
                )
                NetflixResult.withData(friendRecord)
            }
            resultData.typename == ObjectTypeDefinitionI.type.name -> {
                NetflixResult.withError(
                    -6003,
                    "Empty response from server"
                )
            }
            resultData.typename == PlayerErrorType.type.name -> {
                NetflixResult.withError(
                    -6004,
                    "Empty response from server"
                )
            }
            else -> {
                Log.error("nf_social_playerByHandleRequest", "Unknown type ${resultData.typename} returned")
                NetflixResult.withError(
                    -1,
                    "Unknown type ${resultData.typename} returned"
                )
            }
        }
    }
}
