/*
 * Converts between a JSON object with optional "key" and "url" strings and an Artwork3; fromJson
 * fills both fields from the names the reader presents, and toJson writes them back in a fixed
 * order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ArtworkAdapter : Adapter<Artwork3> {
    private val fieldNames = listOf(
        "key",
        "url",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Artwork3 {
        var key: String? = null
        var url: String? = null

        while (true) {
            // The matched name's position in fieldNames picks the field; any other result ends the
            // loop, so a field absent from the JSON stays null.
            when (reader.selectName(fieldNames)) {
                0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return Artwork3(
            key = key,
            url = url,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Artwork3,
    ) {
        // Only names and values are written here; ArtworkContainerAdapter supplies the surrounding
        // braces through obj().
        writer.name("key")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)

        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
