/*
 * Success case of the remove-friend result, where playerId may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class RemoveFriendSuccess(
  val playerId: String?,
) {
  override fun toString(): String = "OnNGPFriendship_RemoveFriendSuccess(playerId=$playerId)"
}
