package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that SuccessAdapter reads and writes.
 */
data class PresenceInfo2(
  val success: Boolean?,
)
