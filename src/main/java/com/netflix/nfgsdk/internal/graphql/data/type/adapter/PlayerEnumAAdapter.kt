/*
 * Maps PlayerEnumA to and from a plain JSON string. The string read by JsonStringReader is
 * converted with PlayerEnumA.safeValueOf, and writing emits rawValue. Round trips hold only as far
 * as safeValueOf maps each rawValue back to its constant.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.JsonStringReader

/**
 * Scalar adapter for enum type PlayerEnumA
 */
object PlayerEnumAAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.type.PlayerEnumA> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.type.PlayerEnumA {
    // The reader and adapters are passed to readString with their parameter names. That helper
    // decides what happens on a token that is not a string.
    val rawValue = JsonStringReader.readString(reader, "reader", customScalarAdapters, "customScalarAdapters")
    // This adapter converts with safeValueOf rather than fromRaw. Its result for an unknown string
    // is set by PlayerEnumA.
    return com.netflix.nfgsdk.internal.graphql.data.type.PlayerEnumA.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.type.PlayerEnumA) {
    // Writes only the bare string, so the caller must already have written any field name.
    writer.value(value.rawValue)
  }
}
