package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The data that IconHolderAdapter reads and writes.
 */
data class ContextualArtwork(
  val icon: Icon?,
)
