/*
 * Defines a query that takes no variables and reads the current player's privacy settings into
 * CurrentPlayerResponse through CurrentPlayerAdapter2. document() throws IllegalStateException on
 * every call, so only id() and name() identify the operation. The constructor takes no arguments,
 * so every instance sends the same request.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.CurrentPlayerAdapter2
import com.netflix.nfgsdk.internal.graphql.data.selections.CurrentPlayerPrivacySettingsSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

class NpgPrivacySettingQuery() : Query<CurrentPlayerResponse> {
  override fun id(): String = "c82e86bd-b67a-480d-b3f7-52c079aa2ee8"
  override fun name(): String = "NpgPrivacySetting"

  override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  /**
   * The body is empty: with no variables, the writer gets no names or values.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<CurrentPlayerResponse> = CurrentPlayerAdapter2.obj()
  /**
   * Root "data" field of the query type, using CurrentPlayerPrivacySettingsSelections to match
   * CurrentPlayerAdapter2.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = QueryType.type
    )
        .selections(CurrentPlayerPrivacySettingsSelections.currentPlayerSelections)
        .build()
  }
}
