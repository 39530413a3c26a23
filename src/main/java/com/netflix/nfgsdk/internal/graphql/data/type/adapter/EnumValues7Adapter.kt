/*
 * Converts EnumValues7 to and from a bare JSON string, using the constant's rawValue as its
 * serialized form.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.JsonStringReader
import com.netflix.nfgsdk.internal.graphql.data.type.EnumValues7

object EnumValues7Adapter : Adapter<EnumValues7> {
  /**
   * Reads the string token through JsonStringReader and hands the result to safeValueOf to pick
   * the constant.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EnumValues7 = EnumValues7.safeValueOf(JsonStringReader.readString(reader, "reader",
          customScalarAdapters, "customScalarAdapters"))

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EnumValues7,
  ) {

    // Writes rawValue as a single string value, without a name or an enclosing object.
    writer.value(value.rawValue)
  }
}
