package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that TypenameFragmentAdapter6 reads and writes.
 */
data class TypenameFragment(
  val typename: String,
  val recurringStateEntries: RecurringStateEntries,
)
