/*
 * Converts SignupFlowState to and from JSON with the keys flowKey, mode and error. fromJson
 * requires flowKey and mode and treats error as optional. toJson writes the three keys in that
 * order, writing error as null when it is absent. Mode goes through SignupFlowModeAdapter and
 * error through SignupReasonAlertAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SignupFlowStateAdapter2 : Adapter<SignupFlowState> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SignupFlowState {
    var flowKey: String? = null
    var mode: SignupFlowState.Mode? = null
    var error: SignupFlowState.Error? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> flowKey = StringAdapter.fromJson(reader, customScalarAdapters)
        // mode has no nullable() wrapper, unlike error. obj(true) gives SignupFlowModeAdapter a
        // buffered object.
        1 -> mode = SignupFlowModeAdapter.obj(true).fromJson(reader, customScalarAdapters)
        2 -> error =
          SignupReasonAlertAdapter.obj().nullable()
              .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SignupFlowState(
      flowKey = flowKey!!,
      mode = mode!!,
      error = error
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SignupFlowState,
  ) {
    writer.name("flowKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.flowKey)

    writer.name("mode")
    SignupFlowModeAdapter.obj(true).toJson(writer, customScalarAdapters, value.mode)

    writer.name("error")
    SignupReasonAlertAdapter.obj().nullable().toJson(writer,
        customScalarAdapters, value.error)
  }

  private val FIELD_NAMES: List<String> = listOf(
    "flowKey",
    "mode",
    "error"
  )
}
