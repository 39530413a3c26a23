/*
 * Converts between JSON and EntityFragment, whose only field is a nullable entity handled by
 * EntityAdapter2. fromJson and writeValue work on the fields of an object the caller has already
 * opened. The entity is wrapped with obj(true) and nullable() in both directions, so reading and
 * writing use the same buffered, null-tolerant nested form.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EntityAdapter3 : Adapter<EntityFragment> {
  private val RESPONSE_NAMES: List<String> = listOf("entity")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EntityFragment {
    // Stays null when the entity key is absent, so a missing entity and an explicit JSON null give
    // the same result.
    var entity: Entity? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> entity = EntityAdapter2.obj(true).nullable()
            .fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    return EntityFragment(
        entity = entity
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EntityFragment,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EntityFragment,
  ) {
    writer.name("entity")
    EntityAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.entity)
  }
}
