/*
 * Holds __typename plus nullable player, not-found and lookup-error variant data.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class NgpPlayer(
  val __typename: String,
  val onNGPPlayer: PlayerRecord?,
  val onNGPPlayerNotFoundError: PlayerNotFoundError?,
  val onNGPPlayerLookupError: PlayerLookupError?
)
