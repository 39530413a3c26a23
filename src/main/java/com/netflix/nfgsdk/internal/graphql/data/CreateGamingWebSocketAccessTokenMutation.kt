package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.CreateWebSocketTokenDataAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.CreateGamingWebSocketTokenSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

/**
 * Asks for the access token the game websocket connects with. The token is sent as the
 * operation variable mslMasterTokenCbor (the schema argument it feeds is mslMasterTokenB64, see
 * CreateGamingWebSocketTokenSelections).
 */
data class CreateGamingWebSocketAccessTokenMutation(
  val token: String,
) : Mutation<CreateWebSocketTokenData> {
  override fun adapter(): Adapter<CreateWebSocketTokenData> = CreateWebSocketTokenDataAdapter.obj()

  /**
   * Always throws IllegalStateException; the operation is sent by id() and name() alone.
   */
  override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", MutationType.type).selections(CreateGamingWebSocketTokenSelections.selections).build()
  }

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("mslMasterTokenCbor")
    StringAdapter.toJson(writer, customScalarAdapters, this.token)
  }

  companion object {
    // The persisted operation id was not kept with this operation.
    const val OPERATION_ID: String = ""
    const val OPERATION_NAME: String = "NgpCreateGamingWebSocketAccessToken"
  }
}
