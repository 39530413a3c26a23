/*
 * Carries a base PinotCapabilitiesButtonBaseInput typed Optional.Present, so Absent is rejected.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

data class PinotCapabilitiesHawkinsButtonInput(
  val base: Optional.Present<PinotCapabilitiesButtonBaseInput>
)
