package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that AgeRangeAdapter reads and writes.
 */
data class AgeRange(
  val minimumAllowedAgeYears: Int?,
  val maximumAllowedAgeYears: Int?,
)
