/*
 * Maps a SecondaryAction, whose only field is an optional label, to and from JSON, handing the
 * label object to TypedFragmentAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState.SecondaryAction
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState.SecondaryLabel

object LabelAdapter2 : Adapter<SecondaryAction> {
  private val RESPONSE_NAMES: List<String> = listOf("label")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SecondaryAction {
    var label: SecondaryLabel? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) makes Apollo buffer the whole label object before the inner adapter reads it,
        // and nullable() lets a JSON null label become null here.
        0 -> label = TypedFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SecondaryAction(
      label = label
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SecondaryAction,
  ) {
    // The label is written through the same buffered, nullable chain, so a null label is emitted
    // as JSON null.
    writer.name("label")
    TypedFragmentAdapter.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.label)
  }
}
