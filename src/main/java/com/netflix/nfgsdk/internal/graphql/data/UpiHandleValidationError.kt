/*
 * Holds a __typename and optional Alert, printed as OnUPIHandleValidationError.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class UpiHandleValidationError(
  val __typename: String,
  val alert: Alert?
) {
  override fun toString(): String = "OnUPIHandleValidationError(__typename=$__typename, alert=$alert)"
}
