package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.FullHandle

internal object FullHandleAdapter2 : Adapter<FullHandle> {
  /**
   * The list order fixes the branch numbers below: 0 is __typename and 1 is fullHandle.
   */
  private val selectionNames = listOf("__typename", "fullHandle")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FullHandle {
    var __typename: String? = null
    var fullHandle: String? = null

    while (true) {
      when (reader.selectName(selectionNames)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // fullHandle may be JSON null. Only __typename is required, and if it is absent the !!
        // below throws.
        1 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return FullHandle(
        __typename = __typename!!,
        fullHandle = fullHandle
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FullHandle) {
    // Fields are written in the same order as selectionNames, with fullHandle written as JSON null
    // when it is null.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    writer.name("fullHandle")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
  }
}
