/*
 * Holds a __typename string with two nullable variants, one holding a HandleAvailable and one
 * holding an AlertContainer. Nothing here checks that only one is set, and equality is by value on
 * all three fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

public class UpiHandleAvailability(
  public val __typename: String,
  public val onUPIHandleAvailable: HandleAvailable?,
  public val onUPIHandleUnavailableError: AlertContainer?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is UpiHandleAvailability) return false
    if (__typename != other.__typename) return false
    if (onUPIHandleAvailable != other.onUPIHandleAvailable) return false
    if (onUPIHandleUnavailableError != other.onUPIHandleUnavailableError) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash starts from __typename and folds each variant in with a factor of 31. When both
    // variants are null it equals hash(__typename) * 961, wrapping on Int overflow.
    var result = __typename.hashCode()
    result = result * 31 + (onUPIHandleAvailable?.hashCode() ?: 0)
    result = result * 31 + (onUPIHandleUnavailableError?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "UpiHandleAvailability(__typename=$__typename, onUPIHandleAvailable=$onUPIHandleAvailable, onUPIHandleUnavailableError=$onUPIHandleUnavailableError)"
}
