package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.type.ReleaseStatus

/**
 * The data that ReleaseInfoAdapter reads and writes.
 */
data class ReleaseInfo(
  val ngpReleaseStatus: ReleaseStatus?,
  val ngpGameSunset: GameSunset?,
  val ngpSignupConfig: GameTrialStatusData?,
  val game: GameSummary?,
)
