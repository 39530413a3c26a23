/*
 * Maps a JSON object holding one optional description string to Description2 and writes it back
 * under the same name.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import kotlin.collections.listOf

object DescriptionAdapter12 : com.apollographql.apollo3.api.Adapter<com.netflix.nfgsdk.internal.graphql.data.Description2> {
  private val FIELD_NAMES = 
    listOf<String>("description")

    const val VERSION: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.Description2 {
        var description: String? = null

        // Only branch 0 sets a value. When the object has no description field, or the field is
        // JSON null, description stays null and the result still builds.
        while (true) {
            when(reader.selectName(FIELD_NAMES)) {
                0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return com.netflix.nfgsdk.internal.graphql.data.Description2(
          description = description)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.Description2) {
      writeDescription(writer, customScalarAdapters, value)
    }

    /**
     * The name is always written, so a null description goes out as "description": null rather
     * than being left out.
     */
    fun writeDescription(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.Description2) {
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
}
