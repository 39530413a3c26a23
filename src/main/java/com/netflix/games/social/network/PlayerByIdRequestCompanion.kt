package com.netflix.games.social.network

import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialConstants
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerResult
import com.netflix.nfgsdk.internal.graphql.data.type.NgpPlayerType
import com.netflix.nfgsdk.internal.graphql.data.type.ObjectTypeDefinitionI
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerErrorType
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceStatusEnum

/**
 * Turns a by-id reply into a FriendRecord, using the same typename-to-error-code mapping as
 * PlayerByHandleRequest.
 */
internal object PlayerByIdRequestCompanion {
    /**
     * A null list gives -1 "Empty response from server". Otherwise only the first entry is read,
     * since the request sends a single id.
     */
    fun toResult(owner: PlayerByIdRequest, results: List<NgpPlayerResult>?): NetflixResult<FriendRecord> {
        return when {
            results == null ->
                NetflixResult.withError(
                    -1,
                    "Empty response from server"
                )
            else -> {
                val ngpPlayerResult = results.get(0)
                when {
                    ngpPlayerResult.typename == NgpPlayerType.type.name -> {
                        // player is taken as present whenever the typename is the player type.
                        val ngpPlayer = ngpPlayerResult.player!!
                        val dateFormat = SocialConstants.dateFormat
                        // Anything other than ONLINE, including no presence at all, counts as
                        // OFFLINE.
                        val presenceStatus =
                            if (ngpPlayer.presenceFields.presence?.status == PresenceStatusEnum.ONLINE) PresenceStatus.ONLINE
                            else PresenceStatus.OFFLINE
                        // The connection state comes from evidence values, friendship status and
                        // block state taken together.
                        val friendshipStatus = SocialConstants.connectionState(
                            ngpPlayer.socialEvidenceFields.evidence.map { it.value },
                            ngpPlayer.friendshipFields.friendship.status,
                            ngpPlayer.blockFields.block.state
                        )
                        // Null when the block carries no id.
                        val blockRequestId = ngpPlayer.blockFields.block.id?.let {
                            SocialConstants.toLongId(it.toString())
                        }

                        // ownerUcid is the profile that made the request, not the player looked
                        // up.
                        val friendRecord = FriendRecord(
                            ownerUcid = owner.currentProfileUcid,
                            ucid = ngpPlayer.playerFields.ucid,
                            connectionState = friendshipStatus,
                            profileHandle = ngpPlayer.playerFields.publicIdentity?.handle?.fullHandle,
                            iconUrl = ngpPlayer.playerFields.profileIcon?.profileIcon?.url.toString(),
                            presenceStatus = presenceStatus,
                            lastPlayedGameTime = SocialConstants.presenceTimestamp(
                                presenceStatus,
                                ngpPlayer.presenceFields?.presence?.lastSeen.toString()
                            ),
                            lastPlayedGame = ngpPlayer.presenceFields?.presence?.presenceGame?.game?.title,
                            lastPlayedGameId = ngpPlayer.presenceFields?.presence?.presenceGame?.game?.gameId,
                            friendRequestMessage = null,
                            blockRequestId = blockRequestId,
                            friends = SocialConstants.evidenceList(ngpPlayer.socialEvidenceFields)
                        )
                        NetflixResult.withData(friendRecord)
                    }
                    // This typename maps to -6003.
                    ngpPlayerResult.typename == ObjectTypeDefinitionI.type.name -> {
                        NetflixResult.withError(
                            -6003,
                            "Empty response from server"
                        )
                    }
                    // A player error maps to -6004.
                    ngpPlayerResult.typename == PlayerErrorType.type.name -> {
                        NetflixResult.withError(
                            -6004,
                            "Empty response from server"
                        )
                    }
                    else -> {
                        // Unknown typenames are logged and returned as -1, with the typename in
                        // the message.
                        Log.error("nf_social_playerByIdRequest", "Unknown type ${ngpPlayerResult.typename} returned")
                        NetflixResult.withError(
                            -1,
                            "Unknown type ${ngpPlayerResult.typename} returned"
                        )
                    }
                }
            }
        }
    }
}
