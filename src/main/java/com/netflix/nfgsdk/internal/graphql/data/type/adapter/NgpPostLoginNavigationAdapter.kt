/*
 * Converts NgpPostLoginNavigation to and from a single JSON string: fromJson reads the string with
 * JsonStringReader and maps it through safeValueOf, and toJson writes the value's rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.JsonStringReader
import com.netflix.nfgsdk.internal.graphql.data.type.NgpPostLoginNavigation

public object NgpPostLoginNavigationAdapter : Adapter<NgpPostLoginNavigation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NgpPostLoginNavigation {
    return NgpPostLoginNavigation.safeValueOf(JsonStringReader.readString(reader, "reader",
        customScalarAdapters, "customScalarAdapters"))
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NgpPostLoginNavigation,
  ) {
    // Only the bare string is written here; any field name before it is written by the caller.
    writer.value(`value`.rawValue)
  }
}
