package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.type.ReasonType

/**
 * The data that ReasonAdapter3 reads and writes.
 */
data class GamingWebSocketAccessTokenFailure(
  val reason: ReasonType,
)
