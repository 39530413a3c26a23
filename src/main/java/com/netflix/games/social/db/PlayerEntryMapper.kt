package com.netflix.games.social.db

import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.ui.models.AvailabilityStatus
import com.netflix.games.social.ui.models.SocialPlayer

/**
 * Only ONLINE maps to Available. OFFLINE shows as Away, and any other presence value shows as NA.
 */
internal fun SocialPlayerEntry.toUiModel(): SocialPlayer {
  val availabilityStatus = when (presence) {
    PresenceStatus.ONLINE -> AvailabilityStatus.Available
    PresenceStatus.OFFLINE -> AvailabilityStatus.Away
    else -> AvailabilityStatus.NA
  }
  return SocialPlayer(
    ucid = ucid,
    handle = handle,
    avatar = avatarUrl,
    availability = availabilityStatus,
    socialEvidences = socialEvidences,
    connection = relationship,
    presenceAppTitle = presenceAppTitle,
    presenceAppId = presenceAppId,
    playerBlockedTimestampMs = playerBlockedTimestamp
  )
}
