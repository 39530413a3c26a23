package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that CurrentSnapshotAdapter reads and writes.
 */
data class AccountData(
  val currentSnapshot: CurrentSnapshot?,
)
