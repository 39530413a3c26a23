package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Input type for removing a friend.
 */
data class RemoveFriendInput(
  /**
   * The ID of the player to remove as a friend.
   */
  val playerId: String,
) {
  /**
   * Replaces the data-class default, printing the NGPFriendship_RemoveFriendInput name and
   * playerId.
   */
  override fun toString(): String = "NGPFriendship_RemoveFriendInput(playerId=$playerId)"
}
