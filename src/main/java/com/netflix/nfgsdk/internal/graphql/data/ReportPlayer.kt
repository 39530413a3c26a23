/*
 * Pairs a __typename with the game moderation response it wraps, as one result.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class ReportPlayer(
  val __typename: String,
  val onGameModerationResponse: GameModerationResponse
) {
  override fun toString(): String =
      "ReportPlayer(__typename=$__typename, onGameModerationResponse=$onGameModerationResponse)"
}
