package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that SnapshotAdapter reads and writes.
 */
data class SlotConflictError(
  val currentSnapshot: CurrentSnapshot4?,
)
