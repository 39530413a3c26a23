/*
 * Fragment data with a required startDate and optional nextStartDate, both typed Any, so callers
 * must check or cast the actual value.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class StartDates(
    val nextStartDate: Any?,
    val startDate: Any
) : Fragment.Data {
    override fun toString(): String =
        "RecurringStateEntries(nextStartDate=$nextStartDate, startDate=$startDate)"
}
