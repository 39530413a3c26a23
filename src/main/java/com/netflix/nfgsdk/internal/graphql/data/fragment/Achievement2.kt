/*
 * Apollo fragment data for an achievement: name, optional definition and status, printed by
 * toString under the label Achievement.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class Achievement2(
  val name: String,
  val definition: Definition?,
  val status: Status2
) : Fragment.Data {
  override fun toString(): String = "Achievement(name=$name, definition=$definition, status=$status)"
}
