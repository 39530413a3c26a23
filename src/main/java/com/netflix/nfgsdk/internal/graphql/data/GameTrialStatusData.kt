package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus

/**
 * The data that GameTrialStatusAdapter reads and writes.
 */
data class GameTrialStatusData(
  val gameTrialStatus: NGP_GameTrialStatus?,
)
