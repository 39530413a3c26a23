/*
 * Holds one nullable description, and equals and hashCode depend on it alone, with 0 as the hash
 * for null. toString labels the value with an OnNGPFriendship_ prefix.
 */
package com.netflix.nfgsdk.internal.graphql.data

public class FriendshipAlreadyExistsError(
  public val description: String?
) {
  override fun toString(): String =
      "OnNGPFriendship_FriendshipAlreadyExistsError(description=$description)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is FriendshipAlreadyExistsError) return false
    if (description != other.description) return false
    return true
  }

  override fun hashCode(): Int {
    var result = description?.hashCode() ?: 0
    return result
  }
}
