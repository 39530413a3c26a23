package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.type.GateLocationType

/**
 * The data that AgeGateSettingsAdapter reads and writes.
 */
data class AgeGateSettings(
  val gateLocations: List<GateLocationType>?,
  val maximumGateFailures: Int?,
  val playerAgeGate: AgeRange?,
)
