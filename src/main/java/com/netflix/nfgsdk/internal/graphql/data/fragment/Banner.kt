package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The data that ArtworkWrapperAdapter reads and writes.
 */
data class Banner(
  val artwork: Artwork?,
)
