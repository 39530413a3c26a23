/*
 * Converts between ReasonType and its JSON string form for Apollo: JsonStringReader pulls the
 * string off the reader and safeValueOf picks the constant.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.JsonStringReader
import com.netflix.nfgsdk.internal.graphql.data.type.ReasonType

/**
 * Reads a JSON string and maps it through ReasonType.safeValueOf; writes the raw value.
 */
public object ReasonTypeAdapter : Adapter<ReasonType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ReasonType {
    // How an unmatched string is mapped is left to safeValueOf; this adapter adds no fallback of
    // its own.
    return ReasonType.safeValueOf(JsonStringReader.readString(reader, "reader",
        customScalarAdapters, "customScalarAdapters"))
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReasonType,
  ) {
    // Only a value is emitted, no field name, so the caller must already have written the name or
    // be inside an array.
    writer.value(`value`.rawValue)
  }
}
