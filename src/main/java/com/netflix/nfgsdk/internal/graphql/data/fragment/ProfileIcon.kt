package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The NGPPlayer_ProfileIcon inline fragment: the icon's url, kept as the plain JSON value read.
 */
data class ProfileIcon(
  val url: Any,
)
