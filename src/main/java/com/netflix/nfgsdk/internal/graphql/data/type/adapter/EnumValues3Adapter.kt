/*
 * Reads and writes EnumValues3 as a single JSON string, with the constant's rawValue serving as
 * its serialized text.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.JsonStringReader
import com.netflix.nfgsdk.internal.graphql.data.type.EnumValues3

object EnumValues3Adapter : Adapter<EnumValues3> {
  /**
   * Gets the token's text from JsonStringReader.readString and resolves it to a constant with
   * safeValueOf.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EnumValues3 = EnumValues3.safeValueOf(JsonStringReader.readString(reader, "reader",
          customScalarAdapters, "customScalarAdapters"))

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EnumValues3,
  ) {

    // Writes the constant's rawValue as a lone string value, without a name or an enclosing
    // object.
    writer.value(value.rawValue)
  }
}
