/*
 * Maps EnumValue1 to and from a plain JSON string. Reading fetches the string with
 * JsonStringReader and converts it with EnumValue1.fromRaw, and writing emits rawValue. A round
 * trip gives back the same constant only if fromRaw maps each rawValue to its own constant.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.JsonStringReader

/**
 * Scalar adapter for enum type EnumValue1
 */
object EnumValue1Adapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.type.EnumValue1> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.type.EnumValue1 {
    // readString gets the reader and the adapters together with their parameter names. How it
    // treats a token that is not a string is left to that helper.
    val rawValue = JsonStringReader.readString(reader, "reader", customScalarAdapters, "customScalarAdapters")
    // Whatever fromRaw does with a string that matches no constant is decided by EnumValue1, not
    // by this adapter.
    return com.netflix.nfgsdk.internal.graphql.data.type.EnumValue1.fromRaw(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.type.EnumValue1) {
    // Writes a bare string value, so any field name must already have been written by the caller.
    writer.value(value.rawValue)
  }
}
