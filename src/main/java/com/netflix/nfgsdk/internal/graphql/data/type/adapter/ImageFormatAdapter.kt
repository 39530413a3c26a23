/*
 * Reads and writes ImageFormat as a plain JSON string, using the constant's rawValue as the text
 * in both directions.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.JsonStringReader
import com.netflix.nfgsdk.internal.graphql.data.type.ImageFormat

object ImageFormatAdapter : Adapter<ImageFormat> {
  /**
   * Fetches the string with JsonStringReader.readString, then maps it through
   * ImageFormat.safeValueOf to get the constant.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ImageFormat =
      ImageFormat.safeValueOf(JsonStringReader.readString(reader, "reader", customScalarAdapters,
          "customScalarAdapters"))

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ImageFormat,
  ) {

    // Emits the rawValue string alone, with no field name and no object around it.
    writer.value(value.rawValue)
  }
}
