/*
 * Builds the Apollo query that asks for the presence of a list of players. serializeVariables
 * writes the single variable userIds as a string array, and NgpPlayersAdapter parses the reply
 * into NgpPlayersData. rootField() lists the selected fields under the Query root.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPlayersAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.PlayersPresenceSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

/**
 * The presence of several players in one request (PlayersPresenceSelections, read by
 * NgpPlayersAdapter); the ids go out as the variable "userIds".
 */
class NgpPlayersPresenceQuery(
  val userIds: List<String>,
) : Query<NgpPlayersData> {
  override fun id(): String = OPERATION_ID

  /**
   * obj() wraps NgpPlayersAdapter so the response data is read as one JSON object.
   */
  override fun adapter(): Adapter<NgpPlayersData> = NgpPlayersAdapter.obj()

  override fun name(): String = OPERATION_NAME

  /**
   * Throws IllegalStateException on every call, so no query text can be read from this class.
   */
  override fun document(): String =
      throw IllegalStateException(
          "The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = QueryType.type)
          .selections(selections = PlayersPresenceSelections.selections)
          .build()

  /**
   * StringAdapter.list() writes a JSON array in list order. For example, ids a and b give
   * "userIds": ["a", "b"]. An empty list goes out as [], and duplicates are sent as given.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("userIds")
    StringAdapter.list().toJson(writer, customScalarAdapters, userIds)
  }

  /**
   * OPERATION_ID and OPERATION_NAME hold the same string.
   */
  companion object {
    /** Its persisted id is unknown: the operation is sent under its name. */
    const val OPERATION_ID: String = "NgpPlayersPresence"

    const val OPERATION_NAME: String = "NgpPlayersPresence"
  }
}
