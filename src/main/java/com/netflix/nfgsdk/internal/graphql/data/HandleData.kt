package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that HandleDataAdapter reads and writes.
 */
data class HandleData(
  val handle: FullHandle?,
)
