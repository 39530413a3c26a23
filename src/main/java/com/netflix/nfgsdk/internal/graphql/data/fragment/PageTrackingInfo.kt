/*
 * Tracking identifiers for a games page: a game ID and a unified entity ID, both nullable.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class PageTrackingInfo(
  val gameId: String?,
  val gameUnifiedEntityId: String?,
) {
  override fun toString(): String =
    "OnPinotGamesSdkPageTrackingInfo(gameId=" + gameId + ", gameUnifiedEntityId=" + gameUnifiedEntityId + ")"
}
