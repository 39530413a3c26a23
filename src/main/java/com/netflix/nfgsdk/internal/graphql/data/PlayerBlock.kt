/*
 * Pairs a Player2 with a createdAt value typed Any, so readers have to cast that value themselves.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class PlayerBlock(
  val createdAt: Any,
  val player: Player2
) {
  override fun toString(): String = "Block(createdAt=$createdAt, player=$player)"
}
