package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.type.GateLocation

/**
 * The data that AgeGateSettingsAdapter reads and writes.
 */
data class AgeGateSettings(
  val gateLocations: List<GateLocation>?,
  val maximumGateFailures: Int?,
  val playerAgeGate: AgeRange?,
)
