/*
 * Holds an optional description for an associated player's friendship-limit error, printed under
 * the OnNGPFriendship label.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class AssociatedPlayerFriendshipLimitError(
  val description: String?,
) {
  override fun toString(): String =
      "OnNGPFriendship_AssociatedPlayerFriendshipLimitError(description=${description})"
}
