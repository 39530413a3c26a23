package com.netflix.nfgsdk.internal.graphql.data

/**
 * Result of accepting a friend invitation: the typename plus the matching success or error variant.
 */
public class AcceptInvitationResult(
  public val __typename: String,
  public val onNGPFriendship_AcceptInvitationSuccess: AcceptInvitationSuccess?,
  public val onNGPFriendship_InvitationNotFoundError: InvitationNotFoundError?,
  public val onNGPFriendship_AcceptInvitationError: AcceptInvitationError?,
  public val onNGPFriendship_CurrentPlayerFriendshipLimitError: CurrentPlayerFriendshipLimitError?,
  public val onNGPFriendship_AssociatedPlayerFriendshipLimitError:
      AssociatedPlayerFriendshipLimitError?
) {
  /**
   * Two results are equal only when the typename and all five variant fields match. A null variant
   * equals only another null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is AcceptInvitationResult) return false
    if (__typename != other.__typename) return false
    if (onNGPFriendship_AcceptInvitationSuccess != other.onNGPFriendship_AcceptInvitationSuccess)
        return false
    if (onNGPFriendship_InvitationNotFoundError != other.onNGPFriendship_InvitationNotFoundError)
        return false
    if (onNGPFriendship_AcceptInvitationError != other.onNGPFriendship_AcceptInvitationError)
        return false
    if (onNGPFriendship_CurrentPlayerFriendshipLimitError !=
        other.onNGPFriendship_CurrentPlayerFriendshipLimitError) return false
    if (onNGPFriendship_AssociatedPlayerFriendshipLimitError !=
        other.onNGPFriendship_AssociatedPlayerFriendshipLimitError) return false
    return true
  }

  /**
   * Each field is folded in with factor 31, and a null variant counts as 0. A result with all
   * variants null hashes to the typename hash times 31^5, truncated to Int.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = result * 31 + (onNGPFriendship_AcceptInvitationSuccess?.hashCode() ?: 0)
    result = result * 31 + (onNGPFriendship_InvitationNotFoundError?.hashCode() ?: 0)
    result = result * 31 + (onNGPFriendship_AcceptInvitationError?.hashCode() ?: 0)
    result = result * 31 + (onNGPFriendship_CurrentPlayerFriendshipLimitError?.hashCode() ?: 0)
    result = result * 31 + (onNGPFriendship_AssociatedPlayerFriendshipLimitError?.hashCode() ?: 0)
    return result
  }

  /**
   * The printed label is NgpFriendship_acceptInvitation, not the class name, so look for that
   * label in logs.
   */
  override fun toString(): String =
      "NgpFriendship_acceptInvitation(__typename=$__typename, onNGPFriendship_AcceptInvitationSuccess=$onNGPFriendship_AcceptInvitationSuccess, onNGPFriendship_InvitationNotFoundError=$onNGPFriendship_InvitationNotFoundError, onNGPFriendship_AcceptInvitationError=$onNGPFriendship_AcceptInvitationError, onNGPFriendship_CurrentPlayerFriendshipLimitError=$onNGPFriendship_CurrentPlayerFriendshipLimitError, onNGPFriendship_AssociatedPlayerFriendshipLimitError=$onNGPFriendship_AssociatedPlayerFriendshipLimitError)"
}
