/*
 * Builds the NgpPlayer query. The client takes its variables from serializeVariables(), its
 * compiled fields from rootField() and its response parser from adapter(). id() and name() both
 * read the companion constants. document() throws on every call, so this class never supplies
 * query text.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPlayerWrapperAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.PlayerSelections
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerHandleInput
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

/**
 * One player by handle or id (PlayerSelections, read by NgpPlayerWrapperAdapter); the input goes
 * out as the variable "handle", each of its fields only when present.
 */
class PlayerByHandleQuery(
  val input: PlayerHandleInput,
) : Query<LocalizedTextAdapter> {
  override fun id(): String = OPERATION_ID

  override fun adapter(): Adapter<LocalizedTextAdapter> = NgpPlayerWrapperAdapter.obj()

  override fun name(): String = OPERATION_NAME

  /**
   * Throws IllegalStateException on every call, so no caller may rely on getting the text from
   * here.
   */
  override fun document(): String =
      throw IllegalStateException(
          "The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  /**
   * The root is the Query type's "data" with PlayerSelections, the same shape that
   * NgpPlayerWrapperAdapter reads.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = QueryType.type)
          .selections(selections = PlayerSelections.selections)
          .build()

  /**
   * An Absent field is left out entirely, while Present(null) writes an explicit null. For
   * example, ngpId = Present("a1") with playerHandle Absent gives "handle": {"ngpId":"a1"}, and
   * both Absent give "handle": {}.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("handle")
    writer.beginObject()
    // The value is copied to a local so that the is-check smart-casts it and .value can be read.
    val ngpId = input.ngpId
    if (ngpId is Optional.Present) {
      writer.name("ngpId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, ngpId.value)
    }
    val playerHandle = input.playerHandle
    if (playerHandle is Optional.Present) {
      writer.name("playerHandle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, playerHandle.value)
    }
    // Closes the object even when no field was written, so "handle" is always sent, if only as an
    // empty object.
    writer.endObject()
  }

  companion object {
    /** Its persisted id is unknown: the operation is sent under its name. */
    const val OPERATION_ID: String = "NgpPlayer"

    /**
     * This is the same string as OPERATION_ID, so id() and name() return identical values.
     */
    const val OPERATION_NAME: String = "NgpPlayer"
  }
}
