/*
 * Reads and writes a GallerySection, handing its single entities field to EntityWrapperAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GallerySectionAdapter : Adapter<GallerySection> {
    private val fieldNames = listOf(
        "entities",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GallerySection {
        var entities: Entities2? = null

        while (true) {
            // Loops until selectName stops returning 0; if entities never appears, it stays null.
            when (reader.selectName(fieldNames)) {
                // obj(true) buffers the nested object so inner adapters may rewind it, and
                // nullable() maps a JSON null to null.
                0 -> entities =
                    EntityWrapperAdapter.obj(true).nullable()
                        .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GallerySection(
            entities = entities,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GallerySection,
    ) {
        // The name is always written, so a null entities goes out as an explicit null.
        writer.name("entities")
        EntityWrapperAdapter.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.entities)
    }
}
