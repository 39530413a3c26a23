/*
 * Converts the Developer fragment to and from JSON using only the "name" key. It reads and writes
 * inside an object that an outer adapter has already opened, so the braces belong to the caller,
 * typically an obj() wrapper.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes the fields of a game's [Developer] inside an object the caller has opened.
 */
object DeveloperAdapter : Adapter<Developer> {
  private val RESPONSE_NAMES: List<String> = listOf("name")

  /**
   * selectName returns 0 for "name" and -1 when the object has no more keys, which ends the loop.
   * An absent key and a JSON null both leave name as null.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Developer {
    var name: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Developer(name = name)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Developer) {
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
