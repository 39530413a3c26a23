package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object PageInfoAdapter : Adapter<PageInfo> {
  private val NAMES: List<String>  = listOf(
    "endCursor",
    "hasNextPage",
    "hasPreviousPage"
  ) 

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfo {
    var endCursor: String? = null
    var hasNextPage: Boolean? = null
    var hasPreviousPage: Boolean? = null

    // endCursor may be null or absent. Both boolean flags are required.
    while (true) {
      when (reader.selectName(NAMES)) {
        0 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // BooleanAdapter is non-null, so a JSON null in this field fails to parse.
        1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If either flag is missing, the !! here throws NullPointerException.
    return PageInfo(
        endCursor = endCursor,
    hasNextPage = hasNextPage!!,
    hasPreviousPage = hasPreviousPage!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageInfo) {
    writer.name("endCursor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    writer.name("hasNextPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    writer.name("hasPreviousPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
  }
}
