package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * One reason of a content advisory: its text and its level.
 */
data class ContentReason(
  val text: String?,
  val level: Int?,
)
