/*
 * Holds only the required id of this action; toString prints it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class NavigateToNetflixAppAction(
  val id: String
) {
  override fun toString(): String = "OnPinotNavigateToNetflixAppAction(id=$id)"
}
