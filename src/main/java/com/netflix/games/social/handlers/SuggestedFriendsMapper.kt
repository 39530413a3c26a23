/*
 * Turns a network result of friend records into a result of UI player models without changing
 * whether it holds data or an error. Each kept record goes through toFriendModel, which copies its
 * fields and turns presence into availability.
 */
package com.netflix.games.social.handlers

import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.network.FriendRecord
import com.netflix.games.social.ui.models.AvailabilityStatus
import com.netflix.games.social.ui.models.SocialPlayer

/**
 * Data is checked before error, so a result holding both gives only the mapped list, and one
 * holding neither becomes error -1.
 */
internal fun NetflixResult<List<FriendRecord>>.mapFriendsResult(): NetflixResult<List<SocialPlayer>> = when {
    data != null -> NetflixResult.withData(
        // Players without a handle or avatar are skipped
        data!!.filter { it.handle != null && it.avatarUrl != null }.map { it.toFriendModel() }
    )

    error != null -> NetflixResult.withError<List<SocialPlayer>>(error!!.code, error!!.message)

    else -> NetflixResult.withError<List<SocialPlayer>>(-1, "Unknown error")
}

internal fun FriendRecord.toFriendModel() = SocialPlayer(
    id = ucid,
    handle = handle,
    avatarUrl = avatarUrl,
    status = when (presence) {
        // This when has no else branch, so each new PresenceStatus value needs its own mapping
        // here.
        PresenceStatus.ONLINE -> AvailabilityStatus.Available
        PresenceStatus.OFFLINE -> AvailabilityStatus.Away
    },
    socialEvidences = socialEvidences,
    socialRelationship = relationship,
    presenceAppTitle = presenceAppTitle,
    presenceAppId = presenceAppId,
    blockedTimestamp = playerBlockedTimestamp
)
