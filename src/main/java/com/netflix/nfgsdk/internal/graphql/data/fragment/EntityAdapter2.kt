/*
 * Converts an Entity to and from JSON. fromJson first scans the object for __typename, then
 * rewinds so that EntityTreatmentsAdapter can read the same object into pinotUIEntity. toJson
 * writes __typename and then that adapter's fields, without opening an object itself.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object EntityAdapter2 : Adapter<Entity> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Entity {
    var __typename: String? = null
    // The loop runs while selectName reports __typename at index 0, and any other result stops the
    // scan.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      __typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    check(__typename != null) {
      "__typename was not found"
    }
    // Without the rewind, the treatments adapter would start after the fields already consumed.
    reader.rewind()
    val pinotUIEntity = EntityTreatmentsAdapter.fromJson(
        reader, customScalarAdapters)
    return Entity(
      __typename = __typename,
      pinotUIEntity = pinotUIEntity
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Entity,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    EntityTreatmentsAdapter.toJson(writer, customScalarAdapters, value.pinotUIEntity)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
