package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that UpiHandleAvailabilityAdapter reads and writes.
 */
data class UpiHandleAvailabilityHolder(
  val upiHandleAvailability: UpiHandleAvailability?,
)
