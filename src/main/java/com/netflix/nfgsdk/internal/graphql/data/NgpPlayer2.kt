package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that PlayerLookupResultAdapter reads and writes.
 */
data class NgpPlayer2(
  val typename: String,
  val playerFragments: PlayerFragments?,
  val playerEntry: PlayerEntry?,
  val playerDescriptionResponse: PlayerDescriptionResponse?,
)
