/*
 * Reads and writes a Game from the gameId and title fields of a JSON object whose braces the
 * caller handles. fromJson fills the two fields in any order, and writeValue, which toJson calls,
 * always writes both names, with title as JSON null when it is absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object GameTitleAdapter : Adapter<Game> {
  public val VERSION: Int = 8

  private val RESPONSE_NAMES: List<String> = listOf("gameId", "title" )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Game {
    var gameId: Int? = null
    var title: String? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // gameId is required: if it never appeared, gameId!! throws NullPointerException. A missing
    // title just stays null, so {"gameId":7} gives Game(7, null).
    return Game(
      gameId = gameId!!, 
      title = title
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Game
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Game
  ) {
    writer.name("gameId")
    IntAdapter.toJson(writer, customScalarAdapters, value.gameId)

    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
  }
}
