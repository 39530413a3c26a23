package com.netflix.nfgsdk.internal.graphql.data

/**
 * __typename decides which of the three outcomes is set; the others stay null.
 */
data class NgpFriendshipRejectInvitation(
  val __typename: String,
  val onNGPFriendship_RejectInvitationSuccess: RejectInvitationSuccess?,
  val onNGPFriendship_InvitationNotFoundError: InvitationNotFoundError2?,
  val onNGPFriendship_RejectInvitationError: Description?,
) {
  /**
   * Log output uses the prefix "NgpFriendship_rejectInvitation(", not the class name.
   */
  override fun toString(): String =
    "NgpFriendship_rejectInvitation(__typename=${__typename}, onNGPFriendship_RejectInvitationSuccess=${onNGPFriendship_RejectInvitationSuccess}" +
      ", onNGPFriendship_InvitationNotFoundError=${onNGPFriendship_InvitationNotFoundError}, onNGPFriendship_RejectInvitationError=${onNGPFriendship_RejectInvitationError}" +
      ")"
}
