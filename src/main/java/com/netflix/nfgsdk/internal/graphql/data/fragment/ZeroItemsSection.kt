/*
 * Fragment data carrying only a required section id; toString prints it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class ZeroItemsSection(
  val id: String
) : Fragment.Data {
  override fun toString(): String = "PinotZeroItemsSection(id=$id)"
}
