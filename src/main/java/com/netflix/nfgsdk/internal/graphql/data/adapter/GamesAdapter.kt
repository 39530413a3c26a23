/*
 * Reads and writes GameDetailData, whose only field is games, an optional list whose entries may
 * each be null. Each element goes through GameDetailAdapter wrapped by obj(true), and the same
 * adapter chain serves both directions.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.netflix.nfgsdk.internal.graphql.data.fragment.Game

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import kotlin.collections.listOf

object GamesAdapter : com.apollographql.apollo3.api.Adapter<com.netflix.nfgsdk.internal.graphql.data.GameDetailData> {
  private val FIELD_NAMES = 
    listOf<String>("games")

    const val VERSION: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.GameDetailData {
        var games: List<com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery.Game?>? = null

        while (true) {
            when(reader.selectName(FIELD_NAMES)) {
                // The wrapping order matters: the inner nullable() allows null entries, list()
                // reads the array, and the outer nullable() allows the whole array to be null. For
                // example, [null, {...}] yields a two-item list whose first item is null.
                0 -> games = com.netflix.nfgsdk.internal.graphql.data.adapter.GameDetailAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return com.netflix.nfgsdk.internal.graphql.data.GameDetailData(
          games = games)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.GameDetailData) {
        writeGames(writer, customScalarAdapters, value)
    }

    fun writeGames(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.GameDetailData) {
        writer.name("games")
        // Uses the same chain as fromJson, so a list that was read in writes back with the same
        // shape.
        com.netflix.nfgsdk.internal.graphql.data.adapter.GameDetailAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.games)
    }
}
