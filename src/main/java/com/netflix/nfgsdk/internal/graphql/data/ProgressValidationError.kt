/*
 * Holds the optional description of a progress validation error, printed by a custom toString.
 */
package com.netflix.nfgsdk.internal.graphql.data

/**
 * Error type for NGPProgress_ValidationError.
 */
public data class ProgressValidationError(
  public val description: String?
) {
  public override fun toString(): String = "OnNGPProgress_ValidationError(description=$description)"
}
