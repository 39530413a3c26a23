package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The data that VideoWrapperAdapter reads and writes.
 */
data class VideoWrapper(
  val video: Video2?,
)
