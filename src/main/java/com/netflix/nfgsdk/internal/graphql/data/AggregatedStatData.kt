package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that AggregatedStatAdapter reads and writes.
 */
data class AggregatedStatData(
  val aggregatedStatValue: AggregatedStatValue?,
)
