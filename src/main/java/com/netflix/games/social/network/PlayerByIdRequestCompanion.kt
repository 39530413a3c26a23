/*
 * Maps the player list from a by-id query reply to one NetflixResult, reading only the first
 * entry. fetch passes the request in, so the record is built for the requesting profile. The
 * friendship status, block status and social evidences then set the relationship.
 */
package com.netflix.games.social.network

import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialConstants
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerResult

/**
 * Turns a by-id reply into a FriendRecord: a found player gives its record, a not-found error
 * -6003, a lookup error -6004.
 */
internal object PlayerByIdRequestCompanion {
    fun toResult(owner: PlayerByIdRequest, results: List<NgpPlayerResult>?): NetflixResult<FriendRecord> {
        // A null or empty list gives -1. Any entries after the first are ignored, since the query
        // asks for a single id.
        val ngpPlayerResult = results?.firstOrNull()
            ?: return NetflixResult.withError(-1, "Empty response from server")
        val ngpPlayer = ngpPlayerResult.player
        return when {
            ngpPlayer != null -> {
                // The record is seen from the profile that made the request, not the player looked up.
                val record = friendRecordOf(
                    owner.currentProfileUcid,
                    com.netflix.games.social.db.ConnectionState.NONE,
                    ngpPlayer.playerFields,
                    ngpPlayer.presenceFields,
                    ngpPlayer.blockFields,
                    ngpPlayer.socialEvidenceFields,
                )
                // The copy replaces the NONE state with the one derived from evidence, friendship
                // status and block status together.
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
            ngpPlayerResult.playerNotFoundError != null ->
                NetflixResult.withError(-6003, "Empty response from server")
            ngpPlayerResult.playerLookupError != null ->
                NetflixResult.withError(-6004, "Empty response from server")
            else -> {
                // Any other result type is logged with its type name and reported as -1.
                Log.error("nf_social_playerByIdRequest", "Unknown type ${ngpPlayerResult.typename} returned")
                NetflixResult.withError(-1, "Unknown type ${ngpPlayerResult.typename} returned")
            }
        }
    }
}
