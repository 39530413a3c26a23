/*
 * Maps ImageFrameType to and from a single JSON string, with rawValue serving as the serialized
 * text.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.JsonStringReader
import com.netflix.nfgsdk.internal.graphql.data.type.ImageFrameType

object ImageFrameTypeAdapter : Adapter<ImageFrameType> {
  /**
   * Reads the token as text via JsonStringReader and passes it to ImageFrameType.safeValueOf to
   * choose the constant.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ImageFrameType =
      ImageFrameType.safeValueOf(JsonStringReader.readString(reader, "reader", customScalarAdapters,
          "customScalarAdapters"))

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ImageFrameType,
  ) {

    // Writes just the rawValue string; any key before it is written by the caller.
    writer.value(value.rawValue)
  }
}
