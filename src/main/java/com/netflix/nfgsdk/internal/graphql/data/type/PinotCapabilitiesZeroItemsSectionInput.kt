/*
 * Input whose base must be Optional.Present, though the section input it wraps may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

data class PinotCapabilitiesZeroItemsSectionInput(
  val base: Optional.Present<PinotCapabilitiesStandardSectionInput?>,
)
