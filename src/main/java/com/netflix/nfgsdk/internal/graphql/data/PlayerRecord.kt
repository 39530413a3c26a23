/*
 * Player id with optional presence, printed under the label OnNGPPlayer.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class PlayerRecord(
  val id: String,
  val presence: Presence?
) {
  override fun toString(): String = "OnNGPPlayer(id=$id, presence=$presence)"
}
