package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * packageName may be null, while id is always present.
 */
data class OnPinotNavigateToAppStoreActionData(
  val id: String,
  val packageName: String?
) {
  override fun toString(): String = "OnPinotNavigateToAppStoreAction(id=$id, packageName=$packageName)"
}
