package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The data that StartDatesAdapter reads and writes.
 */
data class RecurringStateEntries(
  val nextStartDate: Any?,
  val startDate: Any,
)
