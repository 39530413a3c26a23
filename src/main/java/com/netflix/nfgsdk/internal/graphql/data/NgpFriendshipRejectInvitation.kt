/*
 * Carries the reply to rejecting an invitation: its type name and three nullable outcome shapes.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class NgpFriendshipRejectInvitation(
  val __typename: String,
  val rejectInvitationSuccess: RejectInvitationSuccess?,
  val invitationNotFoundError: InvitationNotFoundError2?,
  val rejectInvitationError: Description?,
) {
  /**
   * Prints the label NgpFriendship_rejectInvitation rather than the class name.
   */
  override fun toString(): String =
    "NgpFriendship_rejectInvitation(__typename=${__typename}, rejectInvitationSuccess=${rejectInvitationSuccess}" +
      ", invitationNotFoundError=${invitationNotFoundError}, rejectInvitationError=${rejectInvitationError}" +
      ")"
}
