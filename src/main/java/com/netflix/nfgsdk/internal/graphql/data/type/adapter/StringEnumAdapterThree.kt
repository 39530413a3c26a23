/*
 * Converts GateLocationType to and from a bare JSON string, reading through
 * JsonStringReader.readString and safeValueOf and writing rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.JsonStringReader
import com.netflix.nfgsdk.internal.graphql.data.type.GateLocationType

internal object StringEnumAdapterThree : Adapter<GateLocationType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GateLocationType {
    return GateLocationType.safeValueOf(JsonStringReader.readString(reader, "reader", customScalarAdapters, "customScalarAdapters")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GateLocationType) {
    // Only the value is written, so the caller must already have written the field name or opened
    // an array before calling this.
    writer.value(value.rawValue)
  }
}
