package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Query

/**
 * The data that NgpCheckAccessAdapter reads and writes.
 */
data class CheckAccessResult(
  val ngpCheckAccess: AccessResult?,
) : Query.Data
