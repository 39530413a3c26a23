/*
 * Carries a page summary as Fragment.Data and exposes its values as plain Java fields through
 * @JvmField. Only id is non-null, and expiresTime is typed as Any?.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class PageSummary(

  @JvmField val expiresTime: Any?,
  @JvmField val id: String,
  @JvmField val version: String?,
  @JvmField val sessionId: String?,
  @JvmField val displayString: String?,
  @JvmField val trackingInfo: TrackingInfoData?
) : Fragment.Data {
  override fun toString(): String =
    "PinotSectionListPageSummary(expiresTime=$expiresTime, id=$id, version=$version, sessionId=$sessionId, displayString=$displayString, trackingInfo=$trackingInfo)"
}
