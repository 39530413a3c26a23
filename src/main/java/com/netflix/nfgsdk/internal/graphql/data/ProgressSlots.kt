package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Query

/**
 * The data that ProgressSlotsAdapter reads and writes.
 */
data class ProgressSlots(
  val slots: List<SlotSnapshot>,
) : Query.Data
