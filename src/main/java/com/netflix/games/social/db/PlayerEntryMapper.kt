/*
 * Builds the UI SocialPlayer from a stored row. It drops the profile id, the notification state
 * and the presence timestamp, and turns presence into an availability status.
 */
package com.netflix.games.social.db

import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.ui.models.AvailabilityStatus
import com.netflix.games.social.ui.models.SocialPlayer

/**
 * Only ONLINE maps to Available; OFFLINE shows as Away.
 */
internal fun SocialPlayerEntry.toUiModel(): SocialPlayer {
  // This when has no else branch, so adding a PresenceStatus value stops it compiling until that
  // value is mapped here.
  val availabilityStatus = when (presence) {
    PresenceStatus.ONLINE -> AvailabilityStatus.Available
    PresenceStatus.OFFLINE -> AvailabilityStatus.Away
  }
  return SocialPlayer(
    id = ucid,
    handle = handle,
    avatarUrl = avatarUrl,
    status = availabilityStatus,
    socialEvidences = socialEvidences,
    socialRelationship = relationship,
    presenceAppTitle = presenceAppTitle,
    presenceAppId = presenceAppId,
    blockedTimestamp = playerBlockedTimestamp
  )
}
