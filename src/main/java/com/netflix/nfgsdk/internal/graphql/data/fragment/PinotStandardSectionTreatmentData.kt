/*
 * Fragment data holding one id; toString prints PinotStandardSectionTreatment, without Data.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class PinotStandardSectionTreatmentData(
  val id: String
) : Fragment.Data {
  override fun toString(): String = "PinotStandardSectionTreatment(id=$id)"
}
