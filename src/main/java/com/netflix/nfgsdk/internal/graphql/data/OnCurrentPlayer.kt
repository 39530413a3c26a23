/*
 * Wraps CurrentPlayer3 with its __typename, and toString prints it under the NgpCurrentPlayer
 * label.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class OnCurrentPlayer(
  val __typename: String,
  val onNGPCurrentPlayer: CurrentPlayer3,
) {
  override fun toString(): String =
      "NgpCurrentPlayer(__typename=${__typename}, onNGPCurrentPlayer=${onNGPCurrentPlayer})"
}
