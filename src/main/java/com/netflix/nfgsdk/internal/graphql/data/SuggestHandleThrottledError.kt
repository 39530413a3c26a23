/*
 * Holds the non-null message of a throttled handle-suggestion error.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class SuggestHandleThrottledError(
    val message: String,
) {
  override fun toString(): String = "OnNGPPlayer_SuggestHandleThottledError(message=$message)"
}
