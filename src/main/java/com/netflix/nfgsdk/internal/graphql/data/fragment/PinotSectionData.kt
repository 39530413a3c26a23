/*
 * Fragment data for one section: a required typename, id and section id, then an optional version,
 * logging data, display text and treatment, plus one nullable field for each section layout, each
 * of which can be null on its own.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

public data class PinotSectionData(
  public val __typename: String,
  public val id: String,
  public val sectionId: String,
  public val version: String?,
  public val loggingData: LoggingData2?,
  public val displayString: String?,
  public val sectionTreatment: SectionTreatment?,
  public val pinotZeroItemsSection: ZeroItemsSection?,
  public val pinotSingleItemSection: EntityFragment?,
  public val pinotCarouselSection: CarouselSection?,
  public val pinotGallerySection: GallerySection?,
  public val pinotListSection: ListSection?,
) : Fragment.Data
