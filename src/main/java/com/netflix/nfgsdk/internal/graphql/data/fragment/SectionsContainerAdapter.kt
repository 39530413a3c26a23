/*
 * Reads a PinotSectionListPage in two passes. The first pass collects "__typename" and the
 * nullable "sections" connection. The reader then rewinds, and FooterAdapter reads the same object
 * again to build pinotSectionListPageSummary. Writing follows the same order, with FooterAdapter
 * adding its fields to the object that already holds __typename and sections.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SectionsContainerAdapter : Adapter<PinotSectionListPage> {
    private val fieldNames = listOf(
        "__typename",
        "sections",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PinotSectionListPage {
        var typename: String? = null
        // Left null when "sections" is missing or JSON null; unlike __typename, its absence is not
        // an error.
        var sections: Sections? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // The rewind below needs this page's own reader to be rewindable, which depends on
                // how the caller supplied it, for example through obj(true).
                1 -> sections =
                    ConnectionAdapter.obj().nullable()
                        .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        if (typename == null) {
            throw IllegalStateException("__typename was not found")
        } else {
            // Rewind so the fragment adapter reads the same object from the start
            reader.rewind()
        }

        // FooterAdapter starts again at the object's first field, not where the first pass
        // stopped; its result is kept as a separate part of the page and does not replace typename
        // or sections.
        val pinotSectionListPageSummary = FooterAdapter.fromJson(
            reader = reader,
            customScalarAdapters = customScalarAdapters,
        )

        return PinotSectionListPage(
            __typename = typename,
            sections = sections,
            pinotSectionListPageSummary = pinotSectionListPageSummary,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PinotSectionListPage,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("sections")
        ConnectionAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.sections)

        FooterAdapter.toJson(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = value.pinotSectionListPageSummary,
        )
    }
}
