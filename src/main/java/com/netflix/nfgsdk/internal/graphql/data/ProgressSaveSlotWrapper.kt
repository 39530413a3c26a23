package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that ProgressSaveSlotWrapperAdapter reads and writes.
 */
data class ProgressSaveSlotWrapper(
  val progressSaveSlot: NgpProgressSaveSlot?,
)
