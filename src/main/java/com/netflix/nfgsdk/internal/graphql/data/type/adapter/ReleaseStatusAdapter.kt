/*
 * Lets Apollo read and write ReleaseStatus as a plain JSON string, reading through safeValueOf and
 * writing rawValue like the other enum adapters here.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.JsonStringReader
import com.netflix.nfgsdk.internal.graphql.data.type.ReleaseStatus

/**
 * Converts ReleaseStatus to and from its raw string.
 */
object ReleaseStatusAdapter : Adapter<ReleaseStatus> {
  /**
   * Reading the token as a string is JsonStringReader's job; choosing the constant is
   * safeValueOf's.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReleaseStatus =
      ReleaseStatus.safeValueOf(JsonStringReader.readString(reader, "reader", customScalarAdapters, "customScalarAdapters"))

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReleaseStatus) {
    // The constant's rawValue becomes a bare JSON string value, written wherever the writer
    // currently stands.
    writer.value(value.rawValue)
  }
}
