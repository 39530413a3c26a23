/*
 * Fragment data for a section: required id, optional headline, subHeadline and banner, and an
 * optional list whose entries may each be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class MultiHeadlineSectionTreatment(
    val id: String,
    val headline: String?,
    val subHeadline: String?,
    val orientationMetadata: List<OrientationMetadatum?>?,
    val banner: Banner?
) : Fragment.Data {
    override fun toString(): String =
        "PinotMultiHeadlineSectionTreatment(id=$id, headline=$headline, subHeadline=$subHeadline" +
            ", orientationMetadata=$orientationMetadata, banner=$banner)"
}
