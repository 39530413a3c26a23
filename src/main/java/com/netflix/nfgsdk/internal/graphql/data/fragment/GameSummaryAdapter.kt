/*
 * Parses and writes a game summary in passes over one JSON object. fromJson collects the five
 * plain fields, requires __typename, then rewinds twice so GameImagesAdapter and GameMediaAdapter
 * each read the object from its start. toJson writes the five fields, then lets those two adapters
 * write into the same open object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object GameSummaryAdapter : Adapter<GameSummary> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "gameId", "unifiedEntityId",
      "title", "tags")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GameSummary {
    var __typename: String? = null
    var gameId: Int? = null
    var unifiedEntityId: String? = null
    var title: String? = null
    var tags: List<Tag?>? = null
    // Fields may arrive in any order; selectName maps each to its index in RESPONSE_NAMES and
    // returns -1 at the object's end, which breaks the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Tags parse as an optional array of optional objects, so a null list and null entries
        // both parse.
        4 -> tags = DisplayNameAdapter.obj().nullable().list().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    check(__typename != null) { "__typename was not found" }
    // Rewinding is needed because the loop above consumed the whole object; without it the next
    // adapter would start at its end.
    reader.rewind()
    val gameContentAdvisory = GameImagesAdapter.fromJson(reader, customScalarAdapters)
    reader.rewind()
    val subGameInfo =
        GameMediaAdapter.fromJson(reader, customScalarAdapters)
    // gameId!! and unifiedEntityId!! throw when either field was absent, while title and tags may
    // stay null.
    return GameSummary(
      __typename,
      gameId!!,
      unifiedEntityId!!,
      title,
      tags,
      gameContentAdvisory,
      subGameInfo
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      GameSummary) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("gameId")
    IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
    writer.name("unifiedEntityId")
    StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("tags")
    DisplayNameAdapter.obj().nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.tags)
    GameImagesAdapter.write(writer, customScalarAdapters, value.gameContentAdvisory)
    GameMediaAdapter.toJson(writer, customScalarAdapters,
        value.subGameInfo)
  }
}
