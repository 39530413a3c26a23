package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that SlotSnapshotAdapter2 reads and writes.
 */
data class SlotSnapshot(
  val slotClientId: String,
  val currentSnapshot: IdHolder,
)
