/*
 * Parses a Game-typed entity into UnifiedEntity. It first scans the object for __typename. When
 * the typename satisfies the Game condition, it reads the same object twice more, once through
 * GameDetailsAdapter and once through GameMediaAdapter. The reader must support rewind, because
 * each pass starts again at the object's first key. toJson writes __typename and lets each present
 * sub-adapter add its own fields to the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object GameDataAdapter : Adapter<UnifiedEntity> {
  private val OBJECT_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnifiedEntity {
    var __typename_1: String? = null
    loop@ while(true) {
      when (reader.selectName(OBJECT_NAMES)) {
        0 -> __typename_1 = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Without __typename neither branch can be decided, so parsing fails here with
    // IllegalStateException.
    check(__typename_1 != null) { "__typename was not found" }
    // Each matching type condition re-reads the object from its start.
    reader.rewind()
    var onGame: OnGame? = null
    if (possibleTypes("Game").evaluate(customScalarAdapters.variables(), __typename_1)) {
      onGame = GameDetailsAdapter.fromJson(reader, customScalarAdapters)
    }
    reader.rewind()
    // For any other typename both onGame and subGameInfo stay null, and toJson then writes only
    // __typename.
    var subGameInfo: SubGameInfo? = null
    if (possibleTypes("Game").evaluate(customScalarAdapters.variables(), __typename_1)) {
      subGameInfo = GameMediaAdapter.fromJson(reader, customScalarAdapters)
    }
    return UnifiedEntity(
      __typename = __typename_1,
      onGame = onGame,
      subGameInfo = subGameInfo
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnifiedEntity) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    if (value.onGame != null) {
      GameDetailsAdapter.toJson(writer, customScalarAdapters, value.onGame)
    }
    if (value.subGameInfo != null) {
      GameMediaAdapter.toJson(writer, customScalarAdapters, value.subGameInfo)
    }
  }
}
