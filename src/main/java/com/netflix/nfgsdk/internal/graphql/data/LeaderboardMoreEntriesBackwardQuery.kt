/*
 * Builds the leaderboard query that pages backward through entries. Its three fields become the
 * request variables, LeaderboardAdapter reads the reply into EntriesBeforeData, and rootField
 * gives the expected shape of that reply. Being a data class, two instances with the same
 * leaderboardName, last and before are equal.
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
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardBeforeSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

data class LeaderboardMoreEntriesBackwardQuery(
  val leaderboardName: String,
  val last: Int?,
  val before: String?,
) : Query<EntriesBeforeData> {
  override fun id(): String = "1d43effa-94c4-4a37-8119-d299739b3f21"
  override fun name(): String = "LeaderboardMoreEntriesBackward"

  /**
   * Throws IllegalStateException whenever called, so only id() and name() identify the operation.
   */
  override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  /**
   * Writes one name and then one value, in a fixed order; a null last or before goes out as JSON
   * null, so last = 20 and before = null give last: 20, before: null.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, this.leaderboardName)
    writer.name("last")
    NullableIntAdapter.toJson(writer, customScalarAdapters, this.last)
    writer.name("before")
    NullableStringAdapter.toJson(writer, customScalarAdapters, this.before)
  }

  override fun adapter(): Adapter<EntriesBeforeData> = LeaderboardAdapter.obj()
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = QueryType.type
    )
        .selections(LeaderboardBeforeSelections.selections)
        .build()
  }

}
