package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that SlotSnapshotAdapter reads and writes.
 */
data class DeleteSlotSuccess(
  val slotClientId: String,
  val lastSnapshotId: String,
)
