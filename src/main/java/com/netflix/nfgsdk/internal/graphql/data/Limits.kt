/*
 * Holds a limits reply: type name, limit data, or an exceeded reason.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class Limits(
  val __typename: String,
  val onNGPLimits: LimitsData?,
  val onNGPLimitsExceededError: ErrorReason?,
)
