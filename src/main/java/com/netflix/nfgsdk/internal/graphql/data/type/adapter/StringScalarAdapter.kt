/*
 * Maps an EnumValue to and from a JSON string. Reading takes the string through JsonStringReader
 * and turns it into an EnumValue with StringScalarParser.fromRawValue; writing emits rawValue, so
 * a value that is written and then read goes through its raw string.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.JsonStringReader
import com.netflix.nfgsdk.internal.graphql.data.type.EnumValue

object StringScalarAdapter : Adapter<EnumValue> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EnumValue {
    // The raw string is read first and passed to fromRawValue, which decides which EnumValue comes
    // back.
    return EnumValue.StringScalarParser.fromRawValue(JsonStringReader.readString(reader, "reader", customScalarAdapters, "customScalarAdapters"))
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EnumValue,
  ) {
    writer.value(value.rawValue)
  }
}
