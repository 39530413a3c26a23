/*
 * Input pairing a button base with an action flag; both are Optional.Present, so callers always
 * supply a value, possibly null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

public data class PinotCapabilitiesAppIconEntityTreatmentInput(
  public val base: Optional.Present<PinotCapabilitiesButtonBaseInput?>,
  public val canHandleActions: Optional.Present<Boolean?>,
)
