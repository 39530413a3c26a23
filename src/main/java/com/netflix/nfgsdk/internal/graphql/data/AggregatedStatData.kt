package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Query

/**
 * The data that AggregatedStatAdapter reads and writes.
 */
data class AggregatedStatData(
  val aggregatedStatValue: AggregatedStatValue?,
) : Query.Data
