/*
 * Defines an Apollo GraphQL query with no variables. Its response is parsed by
 * CurrentPlayerAdapter4 along the field tree from CurrentPlayerSelections. id() and name() return
 * fixed companion values, and document() always throws. equals and hashCode are not overridden, so
 * two instances compare by identity.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.CurrentPlayerAdapter4
import com.netflix.nfgsdk.internal.graphql.data.selections.CurrentPlayerSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

public class PlayerPrivacyBlocksQuery : Query<Query.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  public override fun name(): String = OPERATION_NAME

  // This query takes no variables.
  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * The cast widens the adapter to Adapter<Query.Data> to fit the declared Query<Query.Data>.
   * Because of generic erasure it is not checked at runtime.
   */
  public override fun adapter(): Adapter<Query.Data> = CurrentPlayerAdapter4.obj() as Adapter<Query.Data>

  /**
   * The field tree is rooted at data of QueryType and is rebuilt on every call.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = QueryType.type
      )
      .selections(
          CurrentPlayerSelections.selections
      ).build()

  public companion object {
    public val OPERATION_ID: String =
        "0c8012db-8bdc-4e47-9a82-18839a6230d7"

    public val OPERATION_NAME: String = "NgpPlayerPrivacyBlocks"
  }
}
