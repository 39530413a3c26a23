/*
 * Fragment data for a UI entity: a required __typename plus four nullable treatment objects, two
 * of which share the PinotBoxShotEntityTreatment type. toString lists every field under the name
 * PinotUIEntity, so nested values print through their own toString.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment


import com.apollographql.apollo3.api.Fragment

data class PinotUIEntity(
  val __typename: String,
  val pinotAppIconEntityTreatment: AppIconFragment?,
  val pinotBoxShotEntityTreatment: PinotBoxShotEntityTreatment?,
  val pinotStandardBoxshotEntityTreatment: PinotBoxShotEntityTreatment?,
  val pinotPlayGameBillboardEntityTreatment: BillboardEntityTreatmentData?
) : Fragment.Data {
  override fun toString(): String = "PinotUIEntity(__typename=$__typename, pinotAppIconEntityTreatment=$pinotAppIconEntityTreatment, pinotBoxShotEntityTreatment=$pinotBoxShotEntityTreatment, pinotStandardBoxshotEntityTreatment=$pinotStandardBoxshotEntityTreatment, pinotPlayGameBillboardEntityTreatment=$pinotPlayGameBillboardEntityTreatment)"
}
