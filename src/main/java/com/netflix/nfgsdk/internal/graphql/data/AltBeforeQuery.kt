/*
 * Describes the query for the page before a cursor in a leaderboard's previous occurrence.
 * serializeVariables writes leaderboardName, last and before, and the request goes out by id() and
 * name(). LeaderboardPreviousOccurrenceAdapter2 reads the response into AltBeforeData, whose field
 * is ngpLeaderboardPreviousOccurrence, following the fields that LeaderboardEntriesSelections
 * lists.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardPreviousOccurrenceAdapter2
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardEntriesSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

/**
 * Pages backward through the previous occurrence: last limits the count and before is the cursor. Its persisted id is unknown, so it goes out blank: the server knows it
 * by name.
 */
data class AltBeforeQuery(
  val leaderboardName: String,
  val last: Int?,
  val before: String?,
) : Query<AltBeforeData> {
  override fun id(): String = OPERATION_ID
  override fun name(): String = OPERATION_NAME

  /**
   * Always throws through error(), so no caller may rely on query text, and the request has to go
   * out by id() and name().
   */
  override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  /**
   * Writes all three variables on every call; a null last or before goes through the nullable
   * adapters as a JSON null rather than being left out.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, this.leaderboardName)
    writer.name("last")
    NullableIntAdapter.toJson(writer, customScalarAdapters, this.last)
    writer.name("before")
    NullableStringAdapter.toJson(writer, customScalarAdapters, this.before)
  }

  override fun adapter(): Adapter<AltBeforeData> = LeaderboardPreviousOccurrenceAdapter2.obj()

  /**
   * Uses LeaderboardEntriesSelections rather than a set named for the previous occurrence, so a
   * change to those shared selections also changes this query's root field.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = QueryType.type)
    .selections(LeaderboardEntriesSelections.selections)
    .build()

  companion object {
    const val OPERATION_ID: String = ""
    // This string, not the class name, is what name() sends.
    const val OPERATION_NAME: String = "LeaderboardMoreEntriesBackwardPrevOccurrence"
  }
}
