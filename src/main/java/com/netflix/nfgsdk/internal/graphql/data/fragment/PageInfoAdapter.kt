/*
 * Reads and writes PageInfo pagination data as JSON: two required booleans and two nullable cursor
 * strings.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageInfoAdapter : Adapter<PageInfo> {
  /**
   * The list order gives the indices 0 to 3 matched in fromJson.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
      "hasNextPage",
      "hasPreviousPage",
      "startCursor",
      "endCursor"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfo {
    var hasNextPage: Boolean? = null
    var hasPreviousPage: Boolean? = null
    var startCursor: String? = null
    var endCursor: String? = null
    // Fields are matched by name, so they may come in any order; the loop ends when selectName
    // gives an index outside 0 to 3.
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Example: {hasNextPage: true, hasPreviousPage: false, endCursor: "c2"} gives PageInfo(true,
    // false, null, "c2"); a missing hasNextPage or hasPreviousPage throws NullPointerException
    // here.
    return PageInfo(
    hasNextPage = hasNextPage!!,
    hasPreviousPage = hasPreviousPage!!,
    startCursor = startCursor,
    endCursor = endCursor
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PageInfo
  ) {
    // Every field is written, null cursors as JSON null, in the same order as RESPONSE_NAMES.
    writer.name("hasNextPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    writer.name("hasPreviousPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
    writer.name("startCursor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
    writer.name("endCursor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
  }
}
