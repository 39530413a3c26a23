package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The data that LinkAdapter reads and writes.
 */
data class SquareHeroImageAsset(
  val url: String?,
  val key: String?,
)
