/*
 * Input wrapping one button base, which callers must pass as Optional.Present, possibly null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

public data class PinotCapabilitiesBoxShotEntityTreatmentInput(
  public val base: Optional.Present<PinotCapabilitiesButtonBaseInput?>,
)
