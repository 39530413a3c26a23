package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.CurrentPlayerAdapter3
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

/**
 * The friends the server recommends to the current player, each with its reason (read by
 * CurrentPlayerAdapter3). No variables. It has no compiled selections, so the
 * root field carries none.
 */
class NgpFriendshipRecommendationsQuery : Query<CurrentPlayerHolder> {
  override fun id(): String = OPERATION_ID

  override fun adapter(): Adapter<CurrentPlayerHolder> = CurrentPlayerAdapter3.obj()

  override fun name(): String = OPERATION_NAME

  override fun document(): String =
      throw IllegalStateException(
          "The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = QueryType.type).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  companion object {
    /** Its persisted id is unknown: the operation is sent under its name. */
    const val OPERATION_ID: String = "NgpFriendshipRecommendations"

    const val OPERATION_NAME: String = "NgpFriendshipRecommendations"
  }
}
