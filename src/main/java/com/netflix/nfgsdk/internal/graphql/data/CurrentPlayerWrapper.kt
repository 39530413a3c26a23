package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Query

/**
 * The data that CurrentPlayerWrapperAdapter reads and writes.
 */
data class CurrentPlayerWrapper(
  val currentPlayer: CurrentPlayerData2?,
) : Query.Data
