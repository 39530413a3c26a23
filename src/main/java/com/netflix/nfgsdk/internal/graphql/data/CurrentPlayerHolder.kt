package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Query

/**
 * The data that CurrentPlayerAdapter3 reads and writes.
 */
data class CurrentPlayerHolder(
  val currentPlayer: CurrentPlayer2?,
) : Query.Data
