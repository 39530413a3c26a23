/*
 * Describes a GraphQL query for player-centered leaderboard entries. It takes a leaderboard name
 * and an entry limit. The Apollo runtime writes both values through serializeVariables and
 * identifies the query by its fixed id and name. It then parses the response with
 * PreviousOccurrenceAdapter2 into PreviousOccurrence, following
 * PreviousOccurrencePlayerCentricSelections.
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
import com.netflix.nfgsdk.internal.graphql.data.adapter.PreviousOccurrenceAdapter2
import com.netflix.nfgsdk.internal.graphql.data.selections.PreviousOccurrencePlayerCentricSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

data class LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery(
  val leaderboardName: String,
  val maxEntries: Int
) : Query<PreviousOccurrence> {
  override fun adapter(): Adapter<PreviousOccurrence> = PreviousOccurrenceAdapter2.obj()

  /**
   * Throws IllegalStateException on every call, because no query text is kept here.
   */
  override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type =
      QueryType.type).selections(selections = PreviousOccurrencePlayerCentricSelections.selections).build()

  /**
   * Each name comes right before its value, in a fixed order. With leaderboardName "weekly" and
   * maxEntries 10, the pairs written are leaderboardName:"weekly" and then maxEntries:10.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, leaderboardName)
    writer.name("maxEntries")
    // maxEntries is written exactly as given. Nothing here checks its range, so zero or negative
    // values go out unchanged.
    IntAdapter.toJson(writer, customScalarAdapters, maxEntries)
  }

  override fun toString(): String = "LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery(leaderboardName=$leaderboardName, maxEntries=$maxEntries)"

  /**
   * A constant id that, together with name(), is the only identifier of this query that the class
   * carries.
   */
  override fun id(): String = "c2b9d270-a81d-4d59-a68a-c4909b838521"

  override fun name(): String = "LeaderboardPlayerCenteredEntriesPrevOccurrence"
}
