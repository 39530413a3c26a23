package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Mutation

/**
 * The data that ProgressDeleteSlotDataAdapter reads and writes.
 */
data class ProgressDeleteSlotData(
  val result: ProgressDeleteSlotResult?,
) : Mutation.Data
