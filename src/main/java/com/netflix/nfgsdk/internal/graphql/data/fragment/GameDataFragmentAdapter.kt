/*
 * Converts GameData to and from JSON through its single game field. GameTitleAdapter reads and
 * writes that field inside an object wrapper that accepts null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Custom Adapter to parse fragment data class GameData (the game-only selection; GameDataAdapter reads
 * the typed UnifiedEntity).
 */
object GameDataFragmentAdapter : Adapter<GameData> {

    private val RESPONSE_NAMES = listOf("game")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameData {
        var _game: Game? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // If game is missing or JSON null, _game stays null, so the result's game is null
                // rather than an error.
                0 -> _game = GameTitleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        return GameData(
            game = _game
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameData) {
        // The game name is always written; a null value.game is emitted as JSON null.
        writer.name("game")
        GameTitleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.game)

    }
}
