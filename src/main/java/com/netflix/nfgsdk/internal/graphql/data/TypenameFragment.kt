package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.fragment.RecurringStateEntries

/**
 * The data that TypenameFragmentAdapter6 reads and writes.
 */
data class TypenameFragment(
  val typename: String,
  val recurringStateEntries: RecurringStateEntries,
)
