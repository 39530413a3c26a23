package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Query

/**
 * The data that ProgressSlotDataAdapter reads and writes.
 */
data class ProgressSlotData(
  val ngpProgress_slot: ProgressResult?,
) : Query.Data
