package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The data that GallerySectionAdapter reads and writes: the gallery's entity connection.
 */
data class GallerySection(
  val entities: Entities2?,
)
