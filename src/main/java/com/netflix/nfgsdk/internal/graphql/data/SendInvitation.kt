package com.netflix.nfgsdk.internal.graphql.data

/**
 * This is a result union. __typename tells which outcome came back, and each on-field is filled
 * only when its type matches. Read __typename first and treat the others as null.
 */
data class SendInvitation(
  val __typename: String,
  val onNGPFriendship_SendInvitationSuccess: SendInvitationSuccess?,
  val onNGPFriendship_DuplicateInvitationError: DuplicateInvitationError?,
  val onNGPFriendship_FriendshipAlreadyExistsError: FriendshipAlreadyExistsError?,
  val onNGPFriendship_SendInvitationError: SendInvitationError?,
  val onNGPFriendship_CurrentPlayerFriendshipLimitError: OnNGPFriendshipCurrentPlayerFriendshipLimitError?,
  val onNGPFriendship_AssociatedPlayerFriendshipLimitError: AssociatedPlayerFriendshipLimitError?,
) {
  /**
   * The label is the selection path, not the class name, so search logs for
   * NgpFriendship_sendInvitation.
   */
  override fun toString(): String =
      "NgpFriendship_sendInvitation(__typename=${__typename}" +
          ", onNGPFriendship_SendInvitationSuccess=${onNGPFriendship_SendInvitationSuccess}" +
          ", onNGPFriendship_DuplicateInvitationError=${onNGPFriendship_DuplicateInvitationError}" +
          ", onNGPFriendship_FriendshipAlreadyExistsError=${onNGPFriendship_FriendshipAlreadyExistsError}" +
          ", onNGPFriendship_SendInvitationError=${onNGPFriendship_SendInvitationError}" +
          ", onNGPFriendship_CurrentPlayerFriendshipLimitError=${onNGPFriendship_CurrentPlayerFriendshipLimitError}" +
          ", onNGPFriendship_AssociatedPlayerFriendshipLimitError=${onNGPFriendship_AssociatedPlayerFriendshipLimitError})"
}
