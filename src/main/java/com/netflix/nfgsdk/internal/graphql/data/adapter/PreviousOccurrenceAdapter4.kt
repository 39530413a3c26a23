package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.PreviousOccurrence2
import com.netflix.nfgsdk.internal.graphql.data.PreviousOccurrence3
import kotlin.collections.listOf

/**
 * Adapter for [PreviousOccurrence2]
 */
object PreviousOccurrenceAdapter4 : Adapter<PreviousOccurrence2> {
    /**
     * Field names for PreviousOccurrence2
     */
    private val FIELD_NAMES = 
        listOf<String>("ngpLeaderboard_previousOccurrence")

    const val VERSION: Int = 8

    /**
     * Read the JSON input stream and write results out as a [PreviousOccurrence2] instance
     *
     * @param reader GraphQl query data
     * @param customScalarAdapters Custom scalar adapters for the query
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousOccurrence2 {
        // Null when "ngpLeaderboard_previousOccurrence" is absent or JSON null. Unlike the
        // mark-as-read adapter, a missing field does not throw.
        var previousOccurrence: PreviousOccurrence3? = null

        while (true) {
            when(reader.selectName(FIELD_NAMES)) {
                // obj(true) buffers the nested object so LeaderboardResultAdapter3 can rewind
                // within it. nullable() turns JSON null into null.
                0 -> previousOccurrence = com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardResultAdapter3.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return PreviousOccurrence2(
          previousOccurrence = previousOccurrence)
    }

    /**
     * Read the object and write results out as a JSON format
     *
     * @param writer Writes back into the GraphQl JSON format
     * @param customScalarAdapters Custom scalar adapters for the query
     * @param value Object to be written to the writer stream
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreviousOccurrence2) {
        writePreviousOccurrence(writer, customScalarAdapters, value)
    }

    /**
     * Write the given object fields to the given [JsonWriter] instance
     *
     * @param writer Writes back into the GraphQl JSON format
     * @param customScalarAdapters Custom scalar adapters for the query
     * @param value Object to be written to the writer stream
     */
    fun writePreviousOccurrence(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreviousOccurrence2) {
        // The key is always written, so a null previousOccurrence becomes an explicit null rather
        // than an omitted field. No object braces are written, so the caller must open them.
        writer.name("ngpLeaderboard_previousOccurrence")
        com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardResultAdapter3.obj(true).nullable().toJson(writer, customScalarAdapters, value.previousOccurrence)
    }
}
