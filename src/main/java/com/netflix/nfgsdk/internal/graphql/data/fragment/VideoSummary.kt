/*
 * Holds a fragment's video summary (type name, numeric video id, entity id string and an optional
 * title), and toString labels it VideoSummaryData.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

public data class VideoSummary(
  public val __typename: String,
  public val videoId: Int,
  public val unifiedEntityId: String,
  public val title: String?,
) : Fragment.Data {
  override fun toString(): String =
      "VideoSummaryData(__typename=" + __typename + ", videoId=" + videoId +
          ", unifiedEntityId=" + unifiedEntityId + ", title=" + title + ")"
}
