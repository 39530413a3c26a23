/*
 * Describes one GraphQL query for the Apollo runtime. serializeVariables writes its variables,
 * adapter() parses the response into NgpLeaderboardResult, and rootField() gives the field tree
 * under the Query root. The only variable, leaderboardName, is non-null and is always written.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpLeaderboardAdapter2
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardRecurringStateSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

/**
 * A leaderboard's name, entry count and recurring state. Its persisted id is unknown, so it goes out blank: the server knows it
 * by name.
 */
data class LeaderboardInfoQuery(
  val leaderboardName: String,
) : Query<NgpLeaderboardResult> {
  override fun id(): String = OPERATION_ID
  override fun name(): String = OPERATION_NAME

  /**
   * error() throws IllegalStateException on every call, so no query text is available from this
   * class and only id() and name() identify the operation.
   */
  override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  /**
   * Writes the name and value pair only; the writer is expected to already be inside the variables
   * object.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, this.leaderboardName)
  }

  /**
   * obj() wraps NgpLeaderboardAdapter2 so it reads and writes a JSON object.
   */
  override fun adapter(): Adapter<NgpLeaderboardResult> = NgpLeaderboardAdapter2.obj()

  /**
   * The root field is named "data" and is typed as the Query type; its children come from
   * LeaderboardRecurringStateSelections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = QueryType.type)
    .selections(LeaderboardRecurringStateSelections.selections)
    .build()

  companion object {
    const val OPERATION_ID: String = ""
    const val OPERATION_NAME: String = "LeaderboardInfo"
  }
}
