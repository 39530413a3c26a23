/*
 * Reads and writes the required "id" string of an IdHolder. It uses the non-null StringAdapter, so
 * a holder is built only after the field has been seen.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.IdHolder

object IdAdapter : Adapter<IdHolder> {
  const val SIZE = 8

  private val fieldNames: List<String> = listOf(
  "id"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdHolder {
    var id: String? = null
    while(true) {
      when (reader.selectName(fieldNames)) {
        0 -> {
          id = StringAdapter.fromJson(reader, customScalarAdapters)
          continue
        }
        else -> break
      }
    }
    
    // If no "id" field came before the loop ended, id is still null and the !! throws
    // NullPointerException instead of building a holder.
    return IdHolder(
      id = id!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IdHolder) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
