/*
 * Converts EnumConstantsB to and from a bare JSON string: fromJson hands the string read by
 * JsonStringReader.readString to safeValueOf, and toJson writes rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.JsonStringReader
import com.netflix.nfgsdk.internal.graphql.data.type.EnumConstantsB

/**
 * Because the adapter is typed to EnumConstantsB, toJson needs no cast and the compiler rejects
 * any other value.
 */
internal object StringEnumAdapterTwo : Adapter<com.netflix.nfgsdk.internal.graphql.data.type.EnumConstantsB> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.type.EnumConstantsB {
    return com.netflix.nfgsdk.internal.graphql.data.type.EnumConstantsB.safeValueOf(JsonStringReader.readString(reader, "reader", customScalarAdapters, "customScalarAdapters")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.type.EnumConstantsB) {
    // No name is written here; the caller supplies the field name or the array context.
    writer.value(value.rawValue)
  }
}
