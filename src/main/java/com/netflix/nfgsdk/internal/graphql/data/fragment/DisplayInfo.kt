package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The data that DisplayInfoAdapter reads and writes.
 */
data class DisplayInfo(
  val id: Int?,
  val displayName: String?,
  val isDisplayable: Boolean?,
)
