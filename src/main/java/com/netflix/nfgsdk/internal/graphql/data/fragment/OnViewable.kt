package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The data that RuntimeDataAdapter reads and writes.
 */
data class OnViewable(
  val runtimeSec: Int?,
)
