/*
 * Holds a __typename, an integer videoId, and optional artwork and onViewable data.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class Video(
  val __typename: String,
  val videoId: Int,
  val artwork: Artwork2?,
  val onViewable: OnViewable?
)
