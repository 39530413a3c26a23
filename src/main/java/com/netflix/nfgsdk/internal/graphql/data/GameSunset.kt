package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that SunsetInfoAdapter reads and writes.
 */
data class GameSunset(
  val ngpSunsetDate: Any?,
  val ngpDisplaySunsetWarning: Boolean?,
)
