package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * Capabilities related to the MultiHeadlineSectionTreatment.
 */
data class PinotCapabilitiesMultiHeadlineSectionTreatmentInput(
  val base: Optional<UiCapabilitiesInput> = Optional.Absent
)
