/*
 * Holds a billboard treatment's optional display string, logging data and nullable list of
 * possibly null Button2 entries, as fragment data.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class BillboardEntityTreatmentData(
    val displayString: String?,
    val loggingData: LoggingData?,
    val buttons: List<Button2?>?,
) : Fragment.Data {
    override fun toString(): String =
        "PinotPlayGameBillboardEntityTreatment(displayString=$displayString, loggingData=$loggingData, buttons=$buttons)"
}
