/*
 * Builds the LeaderboardTopEntriesPrevOccurrence query from a leaderboard name and an entry limit,
 * both required variables. Its response is read by PreviousOccurrenceAdapter3 into
 * PreviousOccurrenceData. Because this is a data class, queries with the same name and limit are
 * equal and hash alike.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.PreviousOccurrenceAdapter3
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardPreviousOccurrenceSelections2
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

/**
 * The top entries of the previous occurrence, at most maxEntries. Its persisted id is unknown, so it goes out blank: the server knows it
 * by name.
 */
data class UserRankQuery(
  val leaderboardName: String,
  val maxEntries: Int,
) : Query<PreviousOccurrenceData> {
  override fun id(): String = OPERATION_ID
  override fun name(): String = OPERATION_NAME

  /**
   * error() throws IllegalStateException on every call.
   */
  override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  /**
   * Writes both variables in this order. For example, ("weekly", 10) gives
   * "leaderboardName":"weekly","maxEntries":10. maxEntries is not checked here, so zero or a
   * negative number goes out exactly as given.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, this.leaderboardName)
    writer.name("maxEntries")
    IntAdapter.toJson(writer, customScalarAdapters, this.maxEntries)
  }

  override fun adapter(): Adapter<PreviousOccurrenceData> = PreviousOccurrenceAdapter3.obj()

  /**
   * The root is the Query type's "data" with LeaderboardPreviousOccurrenceSelections2, the shape
   * that PreviousOccurrenceAdapter3 reads.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = QueryType.type)
    .selections(LeaderboardPreviousOccurrenceSelections2.selections)
    .build()

  companion object {
    const val OPERATION_ID: String = ""
    const val OPERATION_NAME: String = "LeaderboardTopEntriesPrevOccurrence"
  }
}
