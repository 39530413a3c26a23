/*
 * Pairs a __typename with optional game data and optional sub-game info.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class UnifiedEntity(
  val __typename: String,
  val onGame: OnGame?,
  val subGameInfo: SubGameInfo?,
)
