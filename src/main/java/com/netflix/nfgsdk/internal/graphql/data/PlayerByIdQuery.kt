package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPlayersAdapter2
import com.netflix.nfgsdk.internal.graphql.data.selections.PlayersSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

/**
 * Full player records (player fields, presence, friendship, social evidence, block) of several
 * players in one request (PlayersSelections, read by NgpPlayersAdapter2); the ids go out as the
 * variable "userIds".
 */
class PlayerByIdQuery(
  val ngpIds: List<String>,
) : Query<NgpPlayersData2> {
  override fun id(): String = OPERATION_ID

  override fun adapter(): Adapter<NgpPlayersData2> = NgpPlayersAdapter2.obj()

  override fun name(): String = OPERATION_NAME

  override fun document(): String =
      throw IllegalStateException(
          "The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = QueryType.type)
          .selections(selections = PlayersSelections.selections)
          .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("userIds")
    StringAdapter.list().toJson(writer, customScalarAdapters, ngpIds)
  }

  companion object {
    /** Its persisted id is unknown: the operation is sent under its name. */
    const val OPERATION_ID: String = "NgpPlayers"

    const val OPERATION_NAME: String = "NgpPlayers"
  }
}
