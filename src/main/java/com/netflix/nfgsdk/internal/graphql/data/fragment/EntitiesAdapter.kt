/*
 * Reads and writes a ListSection as JSON whose only field, entities, is an optional object handed
 * to EntityDataAdapter. Both directions emit field contents only, and no enclosing object braces
 * are written here.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * @see [ListSection]
 */
object EntitiesAdapter : Adapter<ListSection> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListSection {
        var entities: Entities? = null
        while (true) {
            // Loops until selectName reports no further field from FIELD_NAMES, so a missing
            // entities key leaves entities null.
            when (reader.selectName(FIELD_NAMES)) {
                // obj(true) buffers the nested object so that EntityDataAdapter can rewind over
                // it, and nullable() maps JSON null to null.
                0 -> entities = EntityDataAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return ListSection(
            entities = entities
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListSection) {
        writeEntities(writer, customScalarAdapters, value)
    }

    /**
     * @see [ListSection]
     */
    fun writeEntities(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListSection) {
        writer.name("entities")
        EntityDataAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.entities)
    }

    private val FIELD_NAMES = listOf("entities")
}
