package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The data that GameInstallationAdapter reads and writes.
 */
data class GameInstallation(
  val gameId: Int,
  val androidInstallation: AndroidInstallation?,
)
