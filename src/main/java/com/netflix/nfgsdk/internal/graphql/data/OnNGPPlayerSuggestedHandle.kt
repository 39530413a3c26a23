/*
 * Pairs a suggested handle string with an Int nextAvailableAfterMillis value, and both are
 * non-null.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class OnNGPPlayerSuggestedHandle(
    val handle: String,
    val nextAvailableAfterMillis: Int,
) {
  override fun toString(): String =
      "OnNGPPlayer_SuggestedHandle(handle=$handle, nextAvailableAfterMillis=$nextAvailableAfterMillis)"
}
