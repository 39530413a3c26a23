package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The data that PackageInfoAdapter reads and writes.
 */
data class OnPinotNavigateToAppStoreAction(
  val id: String,
  val packageName: String?,
)
