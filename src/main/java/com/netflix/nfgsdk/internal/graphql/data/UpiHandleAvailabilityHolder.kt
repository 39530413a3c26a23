package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Query

/**
 * The data that UpiHandleAvailabilityAdapter reads and writes.
 */
data class UpiHandleAvailabilityHolder(
  val upiHandleAvailability: UpiHandleAvailability?,
) : Query.Data
