/*
 * Groups a __typename with a game summary and a gameArtwork of type AccountFragment; toString
 * prints the name SimilarGame.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class SimilarGame2(
  val __typename: String,
  val gameSummary: GameSummary,
  val gameArtwork: AccountFragment
) {
  override fun toString(): String = "SimilarGame(__typename=$__typename, gameSummary=$gameSummary, gameArtwork=$gameArtwork)"
}
