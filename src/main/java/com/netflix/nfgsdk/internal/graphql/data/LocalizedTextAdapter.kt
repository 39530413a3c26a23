package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that NgpPlayerWrapperAdapter reads and writes.
 */
data class LocalizedTextAdapter(
  val ngpPlayer: NgpPlayer2?,
)
