/*
 * Holds one nullable description. equals compares only that field, and hashCode returns its hash
 * or 0 for null, so equal instances always hash equally.
 */
package com.netflix.nfgsdk.internal.graphql.data

public class DuplicateInvitationError(
  public val description: String?
) {
  override fun toString(): String =
      "OnNGPFriendship_DuplicateInvitationError(description=$description)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is DuplicateInvitationError) return false
    if (description != other.description) return false
    return true
  }

  override fun hashCode(): Int {
    var result = description?.hashCode() ?: 0
    return result
  }
}
