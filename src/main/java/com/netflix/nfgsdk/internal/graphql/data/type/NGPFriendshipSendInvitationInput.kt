/*
 * Holds a single receiverId with value semantics: equals and hashCode use only that field, so two
 * instances with the same id are interchangeable in sets and maps, and toString prints it under
 * the schema-style name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

public class NGPFriendshipSendInvitationInput(
  public val receiverId: String,
) {
  override fun toString(): String = buildString {
    append("NGPFriendship_SendInvitationInput")
    append("(")
    append("receiverId=")
    append(receiverId)
    append(")")
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NGPFriendshipSendInvitationInput) return false

    return receiverId == other.receiverId
  }

  override fun hashCode(): Int = receiverId.hashCode()
}
