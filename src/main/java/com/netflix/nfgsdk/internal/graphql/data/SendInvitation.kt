/*
 * Holds the result of sending a friend invitation as a __typename plus six nullable slots: one for
 * success and five for kinds of error. Nothing here makes exactly one slot non-null, so a reader
 * must test each slot for null before using it.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class SendInvitation(
  val __typename: String,
  val sendInvitationSuccess: SendInvitationSuccess?,
  val duplicateInvitationError: DuplicateInvitationError?,
  val friendshipAlreadyExistsError: FriendshipAlreadyExistsError?,
  val sendInvitationError: SendInvitationError?,
  val currentPlayerFriendshipLimitError: OnNGPFriendshipCurrentPlayerFriendshipLimitError?,
  val associatedPlayerFriendshipLimitError: AssociatedPlayerFriendshipLimitError?,
) {
  /**
   * Lists every slot, including null ones, under the NgpFriendship_sendInvitation label, so a
   * logged result shows which slots were empty.
   */
  override fun toString(): String =
      "NgpFriendship_sendInvitation(__typename=${__typename}" +
          ", sendInvitationSuccess=${sendInvitationSuccess}" +
          ", duplicateInvitationError=${duplicateInvitationError}" +
          ", friendshipAlreadyExistsError=${friendshipAlreadyExistsError}" +
          ", sendInvitationError=${sendInvitationError}" +
          ", currentPlayerFriendshipLimitError=${currentPlayerFriendshipLimitError}" +
          ", associatedPlayerFriendshipLimitError=${associatedPlayerFriendshipLimitError})"
}
