/*
 * Holds a progress validation error whose description may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class ProgressValidationError2(
  val description: String?
) {
  override fun toString(): String =
      "OnNGPProgress_ValidationError(description=$description)"
}
