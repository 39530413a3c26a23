/*
 * Holds one nullable description. equals and hashCode compare only that field, with 0 as the hash
 * for null, and toString adds an OnNGPFriendship_ prefix.
 */
package com.netflix.nfgsdk.internal.graphql.data

public class SendInvitationError(
  public val description: String?
) {
  override fun toString(): String =
      "OnNGPFriendship_SendInvitationError(description=$description)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is SendInvitationError) return false
    if (description != other.description) return false
    return true
  }

  override fun hashCode(): Int {
    var result = description?.hashCode() ?: 0
    return result
  }
}
