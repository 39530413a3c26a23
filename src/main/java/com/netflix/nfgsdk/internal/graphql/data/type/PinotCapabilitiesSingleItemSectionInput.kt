/*
 * Input wrapping a CapabilitiesInput base that, by its declared type, must be Optional.Present and
 * never Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

data class PinotCapabilitiesSingleItemSectionInput(
  val base: Optional.Present<CapabilitiesInput>,
)
