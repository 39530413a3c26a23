package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Query

/**
 * The data that CurrentPlayerAdapter reads and writes.
 */
data class CurrentPlayerData(
  val ngpCurrentPlayer: NgpCurrentPlayer?,
) : Query.Data
