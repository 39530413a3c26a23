/*
 * Holds an artwork key and url, either of which may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class VerticalArtwork(
  val key: String?,
  val url: String?
)
