/*
 * Fragment data carrying only a required section treatment id string.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

public data class PinotBillboardSectionTreatment(
  public val id: String,
) : Fragment.Data
