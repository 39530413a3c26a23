/*
 * Reads and writes an AccountFragment whose single nullable "artwork" field is an Artwork3 object,
 * handing that object's contents to ArtworkAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ArtworkContainerAdapter : Adapter<AccountFragment> {
    private val fieldNames = listOf(
        "artwork",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AccountFragment {
        var artwork: Artwork3? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                // obj() opens and closes the nested JSON object around ArtworkAdapter, and
                // nullable() lets a JSON null give a null artwork instead of failing.
                0 -> artwork =
                    ArtworkAdapter.obj().nullable()
                        .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return AccountFragment(
            artwork = artwork,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AccountFragment,
    ) {
        // The field is written even when artwork is null, as an explicit JSON null.
        writer.name("artwork")
        ArtworkAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.artwork)
    }
}
