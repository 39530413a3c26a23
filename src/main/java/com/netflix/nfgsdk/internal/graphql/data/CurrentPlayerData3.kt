package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Query

/**
 * The data that CurrentPlayerAdapter4 reads and writes.
 */
data class CurrentPlayerData3(
  val ngpCurrentPlayer: OnCurrentPlayer?,
) : Query.Data
