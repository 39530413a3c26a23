/*
 * Converts a SimilarGame2 assembled from three readings of one JSON object: a required __typename,
 * a gameSummary read by GameSummaryAdapter, and a gameArtwork read by ArtworkContainerAdapter.
 * Each fragment adapter reads the whole object again after a rewind. writeValue writes __typename
 * and then both adapters' output in the same order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TripleDataAdapter : Adapter<SimilarGame2> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SimilarGame2 {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Fails with IllegalStateException when __typename is absent, before either fragment is
        // read.
        check(__typename != null) {
            "__typename was not found"
        }
        reader.rewind()
        val gameSummary = GameSummaryAdapter.fromJson(reader, customScalarAdapters)
        // This second rewind is required because GameSummaryAdapter has moved the reader, and
        // ArtworkContainerAdapter must start from the object's first field.
        reader.rewind()
        val gameArtwork = ArtworkContainerAdapter.fromJson(reader, customScalarAdapters)
        return SimilarGame2(__typename, gameSummary, gameArtwork)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SimilarGame2) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SimilarGame2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        GameSummaryAdapter.toJson(writer, customScalarAdapters, value.gameSummary)
        ArtworkContainerAdapter.toJson(writer, customScalarAdapters, value.gameArtwork)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    const val version: Int = 8
}
