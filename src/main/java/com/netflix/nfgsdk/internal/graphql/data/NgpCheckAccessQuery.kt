package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpCheckAccessAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.CheckAccessSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

/**
 * Checks the player's NGP access for this game play session. The variable ngpToken fills the
 * schema argument ngpPlayToken (see CheckAccessSelections).
 * Its persisted id is unknown, so it goes out blank: the server knows it by name.
 */
data class NgpCheckAccessQuery(
  val gameplaySessionId: String?,
  val gamerAccessToken: String?,
  val ngpToken: String?,
) : Query<CheckAccessResult> {
  override fun id(): String = ""
  override fun name(): String = "NgpCheckAccess"

  override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("gameplaySessionId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, gameplaySessionId)
    writer.name("gamerAccessToken")
    NullableStringAdapter.toJson(writer, customScalarAdapters, gamerAccessToken)
    writer.name("ngpToken")
    NullableStringAdapter.toJson(writer, customScalarAdapters, ngpToken)
  }

  override fun adapter(): Adapter<CheckAccessResult> = NgpCheckAccessAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryType.type
  ).selections(CheckAccessSelections.selections).build()
}
