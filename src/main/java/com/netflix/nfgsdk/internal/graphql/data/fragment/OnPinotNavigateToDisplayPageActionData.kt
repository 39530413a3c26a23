/*
 * Carries a single id; toString drops the Data suffix from the name.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class OnPinotNavigateToDisplayPageActionData(
  val id: String
) {
  override fun toString(): String = "OnPinotNavigateToDisplayPageAction(id=$id)"
}
