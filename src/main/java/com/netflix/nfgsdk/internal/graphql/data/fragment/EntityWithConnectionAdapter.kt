/*
 * Maps a JSON object to Entities4 and back. Reading finds __typename, rewinds, and lets
 * EdgeAdapter parse onPinotSectionEdge from the same object. Writing emits __typename and then the
 * edge fields beside it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter of [Entities4]: reads __typename, then rewinds and reads the edge
 */
object EntityWithConnectionAdapter : Adapter<Entities4> {
  private val FIELD_NAMES: List<String> = listOf("__typename")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Entities4 {
    var __typename: String? = null

    // Only __typename is selected, and the scan stops at the first selectName result other than 0.
    // A repeated __typename keeps its last value, and a missing one throws IllegalStateException.
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> {
          __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        else -> {
          if(__typename == null) {
            throw IllegalStateException("__typename was not found")
          }
          reader.rewind()
          return Entities4(
              __typename = __typename,
              onPinotSectionEdge = EdgeAdapter.fromJson(reader, customScalarAdapters)
          )
        }
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Entities4) {
    writeEntityWithConnection(writer, customScalarAdapters, value)
  }

  /**
   * Emits names into an object the caller has opened; it neither begins nor ends one.
   */
  fun writeEntityWithConnection(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Entities4) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    EdgeAdapter.toJson(writer, customScalarAdapters, value.onPinotSectionEdge)
  }
}
