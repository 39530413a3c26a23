package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.type.ReasonType

/**
 * The data that ReasonAdapter2 reads and writes.
 */
data class ReasonResult(
  val reason: ReasonType?,
)
