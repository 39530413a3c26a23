/*
 * Immutable pair of present optional inputs, with value-style equality and hashing over both
 * fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class ButtonCapabilities(
  val base: Optional.Present<*>,
  val capabilitiesByButton: Optional.Present<*>
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ButtonCapabilities) return false
    if (base != other.base) return false
    if (capabilitiesByButton != other.capabilitiesByButton) return false

    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    // With hashes a and b of base and capabilitiesByButton the result is 31*a + b, so swapping the
    // two values generally changes the hash.
    result = 31 * result  + capabilitiesByButton.hashCode()
    return result
  }

  override fun toString(): String {
    return "PinotCapabilitiesPlayGameBillboardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
  }
}
