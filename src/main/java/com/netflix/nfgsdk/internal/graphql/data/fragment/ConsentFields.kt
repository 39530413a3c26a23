/*
 * Fragment data with a consent key, required and pre-checked flags, and an optional label;
 * toString prints all four fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class ConsentFields(
    val consentKey: String,
    val required: Boolean,
    val label: ConsentText?,
    val isPreChecked: Boolean,
) : Fragment.Data {

    override fun toString(): String {
        return "ConsentFields(consentKey=$consentKey, required=$required, label=$label, " +
                "isPreChecked=$isPreChecked)"
    }
}
