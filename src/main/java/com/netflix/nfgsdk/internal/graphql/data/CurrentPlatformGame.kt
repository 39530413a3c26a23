package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that CurrentPlatformGameAdapter reads and writes.
 */
data class CurrentPlatformGame(
  val releaseInfo: ReleaseInfo?,
)
