package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The data that TitleWrapperAdapter reads and writes.
 */
data class TitleWrapper(
  val title: Title?,
)
