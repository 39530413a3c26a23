package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that NgpCheckAccessAdapter reads and writes.
 */
data class CheckAccessResult(
  val ngpCheckAccess: AccessResult?,
)
