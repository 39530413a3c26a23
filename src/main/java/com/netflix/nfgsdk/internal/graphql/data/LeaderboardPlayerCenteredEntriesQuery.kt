/*
 * Defines one Apollo GraphQL query that takes a leaderboard name and an entry cap. id() and name()
 * return fixed companion values, serializeVariables writes the two variables, and rootField gives
 * the selected field tree. Responses are parsed into LeaderboardQueryData through
 * LeaderboardQueryAdapter. The query text itself is not available, because document() throws.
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
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardQueryAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.PlayerCentricLeaderboardSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

public class LeaderboardPlayerCenteredEntriesQuery(
  public val leaderboardName: String,
  public val maxEntries: Int
) : Query<LeaderboardQueryData> {
  public override fun id(): String = OPERATION_ID

  /**
   * Throws IllegalStateException on every call, so no caller can obtain the query text from this
   * object.
   */
  public override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  public override fun name(): String = OPERATION_NAME

  /**
   * Writes the variables as JSON name and value pairs in a fixed order, leaderboardName then
   * maxEntries. No bounds are checked, so a zero or negative maxEntries is sent unchanged.
   */
  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, leaderboardName)
    writer.name("maxEntries")
    IntAdapter.toJson(writer, customScalarAdapters, maxEntries)
  }

  /**
   * obj() wraps LeaderboardQueryAdapter so the response is read as a JSON object of type
   * LeaderboardQueryData.
   */
  public override fun adapter(): Adapter<LeaderboardQueryData> = LeaderboardQueryAdapter.obj()

  /**
   * Builds a tree rooted at a field named data of QueryType, with child fields from
   * PlayerCentricLeaderboardSelections. A new tree is built on each call.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = QueryType.type
      )
      .selections(
          PlayerCentricLeaderboardSelections.selections
      ).build()

  public override fun toString(): String =
      "LeaderboardPlayerCenteredEntriesQuery(leaderboardName=$leaderboardName, maxEntries=$maxEntries)"

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is LeaderboardPlayerCenteredEntriesQuery) return false
    if (leaderboardName != other.leaderboardName) return false
    if (maxEntries != other.maxEntries) return false
    return true
  }

  /**
   * An Int's hashCode is its own value, so a name hash h with maxEntries 10 gives h * 31 + 10.
   */
  public override fun hashCode(): Int {
    var result = leaderboardName.hashCode()
    result = result * 31 + maxEntries.hashCode()
    return result
  }

  /**
   * Shared by every instance, so id() and name() return the same values whatever the variables
   * are.
   */
  public companion object {
    public val OPERATION_ID: String =
        "3130b4a3-ffe5-4423-97a7-887bf3cdbbd4"

    public val OPERATION_NAME: String = "LeaderboardPlayerCenteredEntries"
  }
}
