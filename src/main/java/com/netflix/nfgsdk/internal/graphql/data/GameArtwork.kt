package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that UrlAdapter2 reads and writes.
 */
data class GameArtwork(
  val url: String?,
)
