package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Query

/**
 * The data that GlobalAssetsAdapter reads and writes.
 */
data class GlobalAssetsData(
  val globalAssets: List<ArtworkData?>?,
) : Query.Data
