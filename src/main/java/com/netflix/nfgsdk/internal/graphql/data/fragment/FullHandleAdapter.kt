/*
 * Converts a Handle to and from JSON with a single optional fullHandle string. Reading keeps the
 * fullHandle the object carries, or null if the key is absent or holds JSON null. Writing always
 * emits the fullHandle key, even when its value is null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * @see [Handle]
 */
object FullHandleAdapter : Adapter<Handle> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Handle {
    var fullHandle: String? = null
    // Exits once selectName reports no further fullHandle field, and a repeated key overwrites the
    // earlier value.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Handle(
      fullHandle = fullHandle
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Handle) {
    writeFullHandle(writer, customScalarAdapters, value)
  }

  /**
   * @see [Handle]
   */
  fun writeFullHandle(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Handle) {
    writer.name("fullHandle")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
  }

  private val FIELD_NAMES = listOf("fullHandle")
}
