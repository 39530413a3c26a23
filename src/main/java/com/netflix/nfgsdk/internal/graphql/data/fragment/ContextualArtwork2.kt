package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The data that VerticalArtworkAdapter reads and writes.
 */
data class ContextualArtwork2(
  val verticalArtwork: TypenameWData?,
)
