package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that PlayerEntriesSummaryAdapter reads and writes.
 */
data class LeaderboardDetails(
  val name: String,
  val totalPlayerEntries: Int?,
  val recurringState: RecurringState?,
)
