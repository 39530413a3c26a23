package com.netflix.nfgsdk.internal.graphql.data

public class ProgressValidationError(
  public val description: String?
) {
  override fun toString(): String = "OnNGPProgress_ValidationError(description=$description)"

  /**
   * Equality depends only on description, and two nulls are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is ProgressValidationError) return false
    if (description != other.description) return false
    return true
  }

  /**
   * A null description gives a hash of 0.
   */
  override fun hashCode(): Int {
    var result = description?.hashCode() ?: 0
    return result
  }
}
