/*
 * Immutable pair of present optional inputs, capabilitiesByEntityTreatment and maxTotalEntities,
 * with equality and hashing defined over both in the same order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class PinotCapabilitiesSectionTreatmentBaseInput(
  val capabilitiesByEntityTreatment: Optional.Present<*>,
  val maxTotalEntities: Optional.Present<*>
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesSectionTreatmentBaseInput) return false
    if (capabilitiesByEntityTreatment != other.capabilitiesByEntityTreatment) return false
    if (maxTotalEntities != other.maxTotalEntities) return false

    return true
  }

  override fun hashCode(): Int {
    var result = capabilitiesByEntityTreatment.hashCode()
    // The result is 31*h1 + h2, where h1 and h2 are the field hashes; for example, h1=2 and h2=5
    // give 67.
    result = 31 * result  + maxTotalEntities.hashCode()
    return result
  }

  override fun toString(): String {
    return "PinotCapabilitiesSectionTreatmentBaseInput(capabilitiesByEntityTreatment=$capabilitiesByEntityTreatment, maxTotalEntities=$maxTotalEntities)"
  }
}
