/*
 * Pairs a player id with that player's list of PlayerBlock entries.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class CurrentPlayer3(
  val id: String,
  val blocks: List<PlayerBlock>,
) {
  override fun toString(): String =
      "OnNGPCurrentPlayer(id=${id}, blocks=${blocks})"
}
