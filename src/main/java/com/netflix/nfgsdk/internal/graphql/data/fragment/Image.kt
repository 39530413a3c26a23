package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The data that ImageAdapter reads and writes.
 */
data class Image(
  val image: Image2?,
)
