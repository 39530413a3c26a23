package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that TokenLimitsAdapter reads and writes.
 */
data class AccessGranted(
  val ngpTokenExpirationEpoch: Double?,
  val renewedAccessToken: AccessToken2?,
  val limits: Limits,
)
