package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that ProgressSlotsAdapter reads and writes.
 */
data class ProgressSlots(
  val slots: List<SlotSnapshot>,
)
