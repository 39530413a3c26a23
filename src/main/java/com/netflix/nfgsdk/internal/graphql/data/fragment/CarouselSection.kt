package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The data that EntitiesContainerAdapter reads and writes.
 */
data class CarouselSection(
  val entities: Entities2?,
)
