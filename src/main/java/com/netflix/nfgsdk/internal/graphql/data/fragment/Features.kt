/*
 * Describes game features: modes, player count bounds, connectivity and controller support, each
 * of them optional.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class Features(
  val modes: List<String>?,
  val maximumPlayers: Int?,
  val minimumPlayers: Int?,
  val requiresConnectivity: String?,
  val hasControllerSupport: String?,
)
