/*
 * Defines a GraphQL query with no variables that is sent to the server by its fixed operation ID
 * rather than by its query text. Apollo calls adapter() to parse the response into
 * CurrentPlayerWrapper, and rootField() to describe the CurrentPlayerReceivedInvitationsSelections
 * tree under the Query root type.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.CurrentPlayerWrapperAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.CurrentPlayerReceivedInvitationsSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

class NgpFriendshipInvitationsReceivedQuery: Query<CurrentPlayerWrapper> {
  override fun id(): String = ID

  override fun adapter(): Adapter<CurrentPlayerWrapper> = CurrentPlayerWrapperAdapter.obj()

  override fun name(): String = OPERATION_NAME

  /**
   * Always throws IllegalStateException because the query text is not kept here, so any path that
   * needs the document fails.
   */
  override fun document(): String =
      throw IllegalStateException(
          "The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun rootField(): CompiledField =
      CompiledField.Builder(
              name = "data",
              type = QueryType.type
          )
          .selections(selections = CurrentPlayerReceivedInvitationsSelections.selections)
          .build()

  /**
   * Writes nothing, since this query takes no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      ) {
  }

  companion object {
    const val OPERATION_ID: String = "b3948384-d0f9-4655-b576-f26c5d869f84"

    const val OPERATION_NAME: String = "NgpFriendshipInvitationsReceived"

    /**
     * id() returns this alias of OPERATION_ID, which is the value that names the query to the
     * server.
     */
    const val ID: String = OPERATION_ID
  }
}
