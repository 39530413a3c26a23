/*
 * Reads and writes PageInfo1 as one JSON object with two nullable cursors and two required
 * booleans. Unlike the typename adapters beside it, fromJson makes a single pass with no rewind.
 * toJson writes all four fields in a fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter of [PageInfo1]
 */
object PageInfoAdapter2 : Adapter<PageInfo1> {
  private val FIELD_NAMES: List<String> = listOf("startCursor", "endCursor", "hasNextPage", "hasPreviousPage")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfo1 {
    var startCursor: String? = null
    var endCursor: String? = null
    var hasNextPage: Boolean? = null
    var hasPreviousPage: Boolean? = null

    // Keys may arrive in any order. The first selectName result outside 0 to 3 ends the loop, and
    // a key seen twice keeps its last value.
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        // A cursor may be JSON null or absent; in either case the field stays null.
        0 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Both booleans start null, so if hasNextPage or hasPreviousPage is missing, the !! in the
        // result throws NullPointerException.
        2 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> return PageInfo1(
            startCursor = startCursor,
            endCursor = endCursor,
            hasNextPage = hasNextPage!!,
            hasPreviousPage = hasPreviousPage!!
        )
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageInfo1) {
    writePageInfo(writer, customScalarAdapters, value)
  }

  fun writePageInfo(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageInfo1) {
    writer.name("startCursor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)

    writer.name("endCursor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)

    writer.name("hasNextPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

    writer.name("hasPreviousPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
  }
}
