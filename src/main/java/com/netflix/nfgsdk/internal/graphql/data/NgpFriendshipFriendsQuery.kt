/*
 * Describes an Apollo query that takes no variables and reads its response into CurrentPlayerData
 * through CurrentPlayerAdapter. The client learns from rootField which fields to expect under
 * data. It identifies the operation by OPERATION_ID and OPERATION_NAME, since document() has no
 * query text to give.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.CurrentPlayerAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.CurrentPlayerFriendshipsSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

class NgpFriendshipFriendsQuery : Query<CurrentPlayerData> {
  /**
   * Writes nothing, because the query declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * Reads the response into CurrentPlayerData.
   */
  override fun adapter(): Adapter<CurrentPlayerData> = CurrentPlayerAdapter.obj()

  /**
   * Builds the root field named data, of QueryType, with CurrentPlayerFriendshipsSelections
   * describing the nested fields.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryType.type
  ).selections(CurrentPlayerFriendshipsSelections.selections).build()

  /**
   * Always throws, so any caller that needs the query text fails; requests must rely on id().
   */
  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  companion object {
    const val OPERATION_ID: String = "978bcbf9-076e-47ca-8ec9-aa0de7e51876"

    /**
     * The name of this operation. It is the same as the simple name of the class without the "Query" suffix
     */
    const val OPERATION_NAME: String = "NgpFriendshipFriends"
  }
}
