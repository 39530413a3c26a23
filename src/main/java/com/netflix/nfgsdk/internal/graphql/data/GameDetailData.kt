/*
 * Wraps the nullable list of games, whose entries may also be null, as the data of a query
 * response.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Query

data class GameDetailData(
  val games: List<PinotGameDetailPageQuery.Game?>?
) : Query.Data {
  override fun toString(): String = "Data(games=$games)"
}
