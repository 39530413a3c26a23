/*
 * Describes to Apollo a query that fetches the current player's entry on one leaderboard chosen by
 * name. It supplies the operation id and name, the `NgpLeaderboardAdapter` for parsing the
 * response and a root field built from `LeaderboardByNameSelections`. Equality and hashing depend
 * on `leaderboardName` alone.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpLeaderboardAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardByNameSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

class LeaderboardCurrentPlayerEntryQuery(
  public val leaderboardName: String,
) : Query<NgpLeaderboardResult2> {
  override fun id(): String = OPERATION_ID

  /**
   * The text document is not kept, so any call here throws `IllegalStateException`.
   */
  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<NgpLeaderboardResult2> = NgpLeaderboardAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryType.type
  ).selections(LeaderboardByNameSelections.selections).build()

  /**
   * Adds one name/value pair to the variables object the caller has opened. For example, a
   * `leaderboardName` of "weekly" yields `"leaderboardName":"weekly"`.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, leaderboardName)
  }


  override fun toString(): String = "LeaderboardCurrentPlayerEntryQuery(leaderboardName=$leaderboardName)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardCurrentPlayerEntryQuery) return false

    if (leaderboardName != other.leaderboardName) return false
    return true
  }

  /**
   * Matches `equals`, which also looks only at `leaderboardName`.
   */
  override fun hashCode(): Int {
    return leaderboardName.hashCode()
  }

  companion object {
    const val OPERATION_ID: String =
        "d5c9e508-6935-4a60-ae77-5938dbdb9a07"

    const val OPERATION_NAME: String = "LeaderboardCurrentPlayerEntry"

  }
}
