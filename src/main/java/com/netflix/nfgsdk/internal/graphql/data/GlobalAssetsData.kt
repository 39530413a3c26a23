package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that GlobalAssetsAdapter reads and writes.
 */
data class GlobalAssetsData(
  val globalAssets: List<ArtworkData?>?,
)
