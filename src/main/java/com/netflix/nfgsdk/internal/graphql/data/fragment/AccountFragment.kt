package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The data that ArtworkContainerAdapter reads and writes.
 */
data class AccountFragment(
  val artwork: Artwork3?,
)
