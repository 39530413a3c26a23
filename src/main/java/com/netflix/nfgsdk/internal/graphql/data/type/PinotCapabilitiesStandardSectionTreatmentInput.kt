/*
 * Input whose base may be Absent or Present with null, and whose canHandleBackgroundKinds defaults
 * to Optional.Absent when not passed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

data class PinotCapabilitiesStandardSectionTreatmentInput(
  val base: Optional<PinotCapabilitiesSectionTreatmentInput?>,
  val canHandleBackgroundKinds: Optional<List<String>> = Optional.Absent,
)
