package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.UpiSetHandleAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

/**
 * Makes [handle] the current profile's handle (upiSetHandle, read by UpiSetHandleAdapter): the new
 * full handle, or a validation, moderation or unavailable error with its alert.
 */
class UpiSetHandleMutation(
  val handle: String,
) : Mutation<UpiSetHandle> {
  override fun id(): String = OPERATION_ID

  override fun adapter(): Adapter<UpiSetHandle> = UpiSetHandleAdapter.obj()

  override fun name(): String = OPERATION_NAME

  override fun document(): String =
      throw IllegalStateException(
          "The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  // The operation carries no compiled selections; the answer is read by its adapter alone.
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = MutationType.type).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("handle")
    StringAdapter.toJson(writer, customScalarAdapters, handle)
  }

  companion object {
    /** Its persisted id is unknown: the operation is sent under its name. */
    const val OPERATION_ID: String = "upiSetHandle"

    const val OPERATION_NAME: String = "upiSetHandle"
  }
}
