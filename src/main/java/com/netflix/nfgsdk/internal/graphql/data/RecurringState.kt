/*
 * Pairs __typename with a required RecurringStateEntries fragment value.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.fragment.RecurringStateEntries

data class RecurringState(
    val __typename: String,
    val recurringStateEntries: RecurringStateEntries
)
