package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * Every shelf defaults to Absent and is left out of the input. The nullable wrapped type also lets
 * a caller send an explicit null for one shelf.
 */
public data class PinotCapabilitiesBySectionInput(
  /**
   * Capabilities for pinot carousel shelf
   */
  public val pinotCarousel: Optional<PinotSectionCapabilitiesInput?> = Optional.Absent,
  /**
   * Capabilities for pinot gallery shelf
   */
  public val pinotGallery: Optional<PinotSectionCapabilitiesInput?> = Optional.Absent,
  /**
   * Capabilities for pinot list shelf
   */
  public val pinotList: Optional<PinotSectionCapabilitiesInput?> = Optional.Absent,
  /**
   * Capabilities for pinot single item shelf
   */
  public val pinotSingleItem: Optional<PinotSectionCapabilitiesInput?> = Optional.Absent,
  /**
   * Capabilities for pinot zeroItems shelf
   */
  public val pinotZeroItems: Optional<PinotSectionCapabilitiesInput?> = Optional.Absent,
)
