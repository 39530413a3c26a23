/*
 * Holds one nullable description. equals compares only that field and hashCode returns its hash,
 * or 0 when null, so two instances with null descriptions are equal.
 */
package com.netflix.nfgsdk.internal.graphql.data

public class AcceptInvitationError(
  public val description: String?
) {
  override fun toString(): String =
      "OnNGPFriendship_AcceptInvitationError(description=$description)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is AcceptInvitationError) return false
    if (description != other.description) return false
    return true
  }

  override fun hashCode(): Int {
    var result = description?.hashCode() ?: 0
    return result
  }
}
