/*
 * Holds a __typename string with five nullable variants, one success and four error kinds, and
 * nothing here checks that only one of them is set. equals and hashCode cover all six fields in
 * declaration order, so results compare by value.
 */
package com.netflix.nfgsdk.internal.graphql.data

/**
 * Result of accepting a friend invitation: the typename plus the matching success or error variant.
 */
public class AcceptInvitationResult(
  public val __typename: String,
  public val acceptInvitationSuccess: AcceptInvitationSuccess?,
  public val invitationNotFoundError: InvitationNotFoundError?,
  public val acceptInvitationError: AcceptInvitationError?,
  public val currentPlayerFriendshipLimitError: CurrentPlayerFriendshipLimitError?,
  public val associatedPlayerFriendshipLimitError:
      AssociatedPlayerFriendshipLimitError?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is AcceptInvitationResult) return false
    if (__typename != other.__typename) return false
    if (acceptInvitationSuccess != other.acceptInvitationSuccess)
        return false
    if (invitationNotFoundError != other.invitationNotFoundError)
        return false
    if (acceptInvitationError != other.acceptInvitationError)
        return false
    if (currentPlayerFriendshipLimitError !=
        other.currentPlayerFriendshipLimitError) return false
    if (associatedPlayerFriendshipLimitError !=
        other.associatedPlayerFriendshipLimitError) return false
    return true
  }

  /**
   * Folds the fields with a factor of 31, starting from the __typename hash and adding each
   * variant's hash, or 0 when null. With every variant null the result is hash(__typename) times
   * 31^5, wrapping on Int overflow.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = result * 31 + (acceptInvitationSuccess?.hashCode() ?: 0)
    result = result * 31 + (invitationNotFoundError?.hashCode() ?: 0)
    result = result * 31 + (acceptInvitationError?.hashCode() ?: 0)
    result = result * 31 + (currentPlayerFriendshipLimitError?.hashCode() ?: 0)
    result = result * 31 + (associatedPlayerFriendshipLimitError?.hashCode() ?: 0)
    return result
  }

  /**
   * The printed label is NgpFriendship_acceptInvitation rather than the class name, so log output
   * shows that label.
   */
  override fun toString(): String =
      "NgpFriendship_acceptInvitation(__typename=$__typename, acceptInvitationSuccess=$acceptInvitationSuccess, invitationNotFoundError=$invitationNotFoundError, acceptInvitationError=$acceptInvitationError, currentPlayerFriendshipLimitError=$currentPlayerFriendshipLimitError, associatedPlayerFriendshipLimitError=$associatedPlayerFriendshipLimitError)"
}
