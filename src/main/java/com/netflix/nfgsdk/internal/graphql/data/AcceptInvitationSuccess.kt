/*
 * Holds one nullable senderId and serves as the success variant in AcceptInvitationResult. equals
 * matches on senderId alone, and null matches null.
 */
package com.netflix.nfgsdk.internal.graphql.data

public class AcceptInvitationSuccess(
  public val senderId: String?
) {
  override fun toString(): String =
      "OnNGPFriendship_AcceptInvitationSuccess(senderId=$senderId)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is AcceptInvitationSuccess) return false
    if (senderId != other.senderId) return false
    return true
  }

  override fun hashCode(): Int {
    var result = senderId?.hashCode() ?: 0
    return result
  }
}
