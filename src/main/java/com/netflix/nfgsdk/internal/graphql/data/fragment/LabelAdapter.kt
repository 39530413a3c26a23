/*
 * Maps a dismiss action holding one optional label object to and from
 * SignupFlowState.DismissAction, handing the label to SignupFlowDismissLabelAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object LabelAdapter : Adapter<SignupFlowState.DismissAction> {
  private val RESPONSE_NAMES: List<String> = listOf("label")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SignupFlowState.DismissAction {
    // Stays null when the label key is absent or its value is JSON null.
    var _label: SignupFlowState.DismissLabel? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the whole label object first, so SignupFlowDismissLabelAdapter can rewind over
        // it. Unlike artwork, it is not streamed.
        0 -> _label = SignupFlowDismissLabelAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // The action is built even when label is null, so a missing label never fails parsing.
    return SignupFlowState.DismissAction(
      label = _label
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SignupFlowState.DismissAction,
  ) {
    writer.name("label")
    // Uses the same obj(true).nullable() wrapping as fromJson and always writes the key, null
    // included.
    SignupFlowDismissLabelAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.label)
  }

  const val VERSION: Int = 8
}
