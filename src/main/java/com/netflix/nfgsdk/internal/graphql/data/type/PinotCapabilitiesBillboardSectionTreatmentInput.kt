/*
 * Input whose base is required, while canHandleHiddenEntities defaults to Optional.Absent and is
 * therefore left out unless the caller sets it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

public data class PinotCapabilitiesBillboardSectionTreatmentInput(
  public val base: Optional<PinotCapabilitiesGridSectionBaseInput?>,
  public val canHandleHiddenEntities: Optional<Boolean?> = Optional.Absent,
)
