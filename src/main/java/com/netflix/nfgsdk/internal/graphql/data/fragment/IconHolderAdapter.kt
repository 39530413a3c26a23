/*
 * Converts a ContextualArtwork, whose only field is a nullable icon object, by passing that object
 * to EntityAdapter. Reading and writing both wrap EntityAdapter in obj(true) and nullable(), so
 * the two directions use the same wrapping.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IconHolderAdapter : Adapter<ContextualArtwork> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContextualArtwork {
        // Left null when the icon key is missing.
        var icon: Icon? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the icon object so EntityAdapter can rewind it, and nullable()
                // maps a JSON null to a null icon.
                0 -> icon = EntityAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return ContextualArtwork(icon)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContextualArtwork) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContextualArtwork) {
        writer.name("icon")
        EntityAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.icon)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "icon"
    )

    const val version: Int = 8
}
