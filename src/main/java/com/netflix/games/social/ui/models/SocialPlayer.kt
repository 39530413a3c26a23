/*
 * Holds one player's identity, availability, social evidence, relationship and presence, with a
 * second constructor that needs only evidence and relationship.
 */
package com.netflix.games.social.ui.models

import com.netflix.games.social.db.ConnectionState
import com.netflix.games.social.db.SocialEvidence

data class SocialPlayer(
  val id: String,
  val handle: String?,
  val avatarUrl: String?,
  val status: AvailabilityStatus,
  val socialEvidences: List<SocialEvidence>,
  val socialRelationship: ConnectionState,
  val presenceAppTitle: String?,
  val presenceAppId: Int?,
  val blockedTimestamp: Long?
) {
  /**
   * Builds a player from evidences and relationship alone: id, handle, avatarUrl and status get
   * fixed literals, and the presence and block fields are null.
   */
  constructor(
    evidences: List<SocialEvidence>,
    socialRelationship: ConnectionState
  ) : this(
    id = "1",
    handle = "name",
    avatarUrl = "handle",
    status = AvailabilityStatus.Away,
    socialEvidences = evidences,
    socialRelationship = socialRelationship,
    presenceAppTitle = null,
    presenceAppId = null,
    blockedTimestamp = null
  )
}
