package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NavigateBack
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateAdapter2

internal object SignupFlowStateHolderAdapter : Adapter<NavigateBack> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NavigateBack {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    check(__typename != null) {
      "__typename was not found"
    }

    reader.rewind()
    val state = SignupFlowStateAdapter2.fromJson(reader, customScalarAdapters)

    return NavigateBack(
      __typename = __typename,
      state = state
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NavigateBack) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    SignupFlowStateAdapter2.toJson(writer, customScalarAdapters, value.state)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
