package com.netflix.games.social.network

import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.ConnectionState
import com.netflix.games.social.db.SocialEvidence
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFieldsData
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFields
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceStatusEnum
import java.time.Instant

/**
 * Builds the FriendRecord of a player a social query returned, as seen from [profileUcid] and in
 * the [relationship] of the list it came in. Anything but an ONLINE status counts as OFFLINE.
 */
internal fun friendRecordOf(
    profileUcid: String,
    relationship: ConnectionState,
    playerFields: PlayerFieldsData,
    presenceFields: PresenceFields? = null,
    blockFields: BlockFields? = null,
    socialEvidenceFields: SocialEvidenceFields? = null,
): FriendRecord {
    val presence = presenceFields?.presence
    return FriendRecord(
        profileUcid = profileUcid,
        ucid = playerFields.id,
        handle = playerFields.publicIdentity?.handle?.fullHandle,
        avatarUrl = playerFields.profileIcon?.onNGPPlayer_ProfileIcon?.url?.toString(),
        relationship = relationship,
        presence = if (presence?.status == PresenceStatusEnum.ONLINE) PresenceStatus.ONLINE else PresenceStatus.OFFLINE,
        presenceLatestTimestamp = timestampOf(presence?.activeAt),
        presenceAppTitle = presence?.app?.game?.title,
        presenceAppId = presence?.app?.game?.gameId,
        playerBlockedTimestamp = timestampOf(blockFields?.block?.createdAt),
        socialEvidences = socialEvidenceFields?.socialEvidence
            ?.map { evidence -> SocialEvidence.values().find { it.value == evidence.type.rawValue } ?: SocialEvidence.NONE }
            ?: emptyList(),
    )
}

/** A server date-time (ISO 8601) in epoch milliseconds, or null when there is none or it doesn't parse. */
internal fun timestampOf(value: Any?): Long? =
    (value as? String)?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() }
