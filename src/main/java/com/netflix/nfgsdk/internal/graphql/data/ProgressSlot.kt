/*
 * Links a progress slot's client id to its current snapshot; both are required.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class ProgressSlot(
  val slotClientId: String,
  val currentSnapshot: CurrentSnapshot2
) {
  override fun toString(): String =
      "OnNGPProgress_Slot(slotClientId=$slotClientId, currentSnapshot=$currentSnapshot)"
}
