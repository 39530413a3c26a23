package com.netflix.nfgsdk.internal.graphql.data.fragment

/** The data that UrlAdapter reads and writes: a player's profile icon address. */
data class Url(
  val url: Any,
) {
  override fun toString(): String = "OnNGPPlayer_ProfileIcon(url=${url})"
}
