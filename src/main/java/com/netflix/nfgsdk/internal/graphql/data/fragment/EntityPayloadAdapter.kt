/*
 * Moves the single "value" string of EntityPayload between JSON and the data class, inside an
 * object the caller opens. toJson delegates to writeEntityPayload, which can also be called
 * directly to add the field to an object already being built.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes the EntityPayload fields inside the enclosing object: only "value".
 */
object EntityPayloadAdapter : Adapter<EntityPayload> {
  private val RESPONSE_NAMES: List<String> = listOf("value")

  /**
   * {"value": "x"} gives EntityPayload("x"), while {} and {"value": null} both give
   * EntityPayload(null), because no key is required.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityPayload {
    var value: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return EntityPayload(value = value)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntityPayload) {
    writeEntityPayload(writer, customScalarAdapters, value)
  }

  fun writeEntityPayload(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntityPayload) {
    writer.name("value")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
