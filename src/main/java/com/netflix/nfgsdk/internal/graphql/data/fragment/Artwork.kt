/*
 * Holds one nullable image URL for a piece of artwork.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class Artwork(
  val url: String?
)
