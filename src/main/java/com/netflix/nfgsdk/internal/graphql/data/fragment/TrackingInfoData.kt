/*
 * Holds a typename and a required request id, plus an optional onPinotGamesSdkPageTrackingInfo
 * part that may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class TrackingInfoData(

  val typename: String,
  val requestId: String,
  val onPinotGamesSdkPageTrackingInfo: PageTrackingInfo?
) {
  override fun toString(): String =
    "TrackingInfo(__typename=$typename, requestId=$requestId, onPinotGamesSdkPageTrackingInfo=$onPinotGamesSdkPageTrackingInfo)"
}
