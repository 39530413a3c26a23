/*
 * Wraps a single present optional value and delegates equality and hashing to it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class CapabilitiesInput(
  val capabilitiesBySectionTreatment: Optional.Present<*>
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CapabilitiesInput) return false
    if (capabilitiesBySectionTreatment != other.capabilitiesBySectionTreatment) return false

    return true
  }

  override fun hashCode(): Int {
    // Returning the field's own hash keeps hashCode consistent with equals, which also compares
    // only this one field.
    return capabilitiesBySectionTreatment.hashCode()
  }

  override fun toString(): String {
    return "PinotCapabilitiesSectionBaseInput(capabilitiesBySectionTreatment=$capabilitiesBySectionTreatment)"
  }
}
