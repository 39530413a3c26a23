/*
 * Holds a self player block error with a description that may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class SelfPlayerBlockError(
  val description: String?
) {
  override fun toString(): String =
      "OnNGPPlayerPrivacy_SelfPlayerBlockError(description=$description)"
}
