/*
 * Fragment data pairing a __typename with an optional video summary, exposed to Java as plain
 * fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class MovieOrShowEntity(
  @JvmField val __typename: String,
  @JvmField val videoSummaryData: VideoSummary?,
) : Fragment.Data
