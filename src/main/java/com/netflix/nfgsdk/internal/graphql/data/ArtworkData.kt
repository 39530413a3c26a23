package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that ArtworkDataAdapter reads and writes.
 */
data class ArtworkData(
  val artwork: Artwork?,
)
