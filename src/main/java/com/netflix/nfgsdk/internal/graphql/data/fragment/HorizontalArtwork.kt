/*
 * Holds an optional artwork key and URL, both nullable strings.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class HorizontalArtwork(
  val key: String?,
  val url: String?
)
