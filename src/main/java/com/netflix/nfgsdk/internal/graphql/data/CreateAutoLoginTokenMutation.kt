package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.AutoLoginTokenAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.AutoLoginTokenSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.OperationType

/**
 * Creates a one-time token that signs a web page in as the current user, for the use [tokenScope]
 * names (createAutoLoginToken, read by AutoLoginTokenAdapter).
 */
class CreateAutoLoginTokenMutation(
  val tokenScope: OperationType,
) : Mutation<CreateAutoLoginTokenData> {
  override fun id(): String = OPERATION_ID

  override fun adapter(): Adapter<CreateAutoLoginTokenData> = AutoLoginTokenAdapter.obj()

  override fun name(): String = OPERATION_NAME

  override fun document(): String =
      throw IllegalStateException(
          "The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = MutationType.type)
          .selections(selections = AutoLoginTokenSelections.autoLoginTokenSelections)
          .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("tokenScope")
    writer.value(tokenScope.rawValue)
  }

  companion object {
    /** Its persisted id is unknown: the operation is sent under its name. */
    const val OPERATION_ID: String = "createAutoLoginToken"

    const val OPERATION_NAME: String = "createAutoLoginToken"
  }
}
