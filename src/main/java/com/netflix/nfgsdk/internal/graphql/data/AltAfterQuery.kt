/*
 * Describes the query for the next page of a leaderboard's previous occurrence. serializeVariables
 * writes leaderboardName, first and after into the request, and the client sends it by id() and
 * name(). PreviousOccurrenceAdapter then reads the response into AltAfterData, following the
 * fields that LeaderboardPreviousOccurrenceAfterSelections lists.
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
import com.netflix.nfgsdk.internal.graphql.data.adapter.PreviousOccurrenceAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardPreviousOccurrenceAfterSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

/**
 * Pages forward through the previous occurrence: first limits the count and after is the cursor. Its persisted id is unknown, so it goes out blank: the server knows it
 * by name.
 */
data class AltAfterQuery(
  val leaderboardName: String,
  val first: Int?,
  val after: String?,
) : Query<AltAfterData> {
  override fun id(): String = OPERATION_ID
  override fun name(): String = OPERATION_NAME

  /**
   * Always throws through error(), so no caller may rely on query text, and the request has to go
   * out by id() and name().
   */
  override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  /**
   * Writes all three variables on every call; a null first or after goes through the nullable
   * adapters as a JSON null rather than being left out.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, this.leaderboardName)
    writer.name("first")
    NullableIntAdapter.toJson(writer, customScalarAdapters, this.first)
    writer.name("after")
    NullableStringAdapter.toJson(writer, customScalarAdapters, this.after)
  }

  override fun adapter(): Adapter<AltAfterData> = PreviousOccurrenceAdapter.obj()

  /**
   * The selections here and the fields PreviousOccurrenceAdapter reads describe the same response,
   * so a change to one needs the same change in the other.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = QueryType.type)
    .selections(LeaderboardPreviousOccurrenceAfterSelections.selections)
    .build()

  companion object {
    const val OPERATION_ID: String = ""
    // This string, not the class name, is what name() sends.
    const val OPERATION_NAME: String = "LeaderboardMoreEntriesForwardPrevOccurrence"
  }
}
