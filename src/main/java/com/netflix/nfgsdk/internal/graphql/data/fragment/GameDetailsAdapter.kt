/*
 * Turns a game fragment's JSON fields into an OnGame and back. fromJson works inside an object its
 * caller has already opened: it loops over the names the reader offers, stores each recognised
 * value in a local, and builds OnGame once the loop ends. toJson writes the same five names in the
 * same order, and it does not open an object itself either.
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
import com.netflix.nfgsdk.internal.graphql.data.adapter.JsonStringReader
import com.netflix.nfgsdk.internal.graphql.data.type.DetailsPageType

object GameDetailsAdapter : Adapter<OnGame> {
  /**
   * The index of each name here must match its branch in the when below, so inserting a name
   * shifts every later branch.
   */
  private val RESPONSE_NAMES: List<String> = listOf("gameId", "detailsPageType", "unifiedEntityId",
      "title", "tags")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnGame {
    var gameId: Int? = null
    var detailsPageType: DetailsPageType? = null
    var unifiedEntityId: String? = null
    var title: String? = null
    var tags: List<DisplayInfo?>? = null
    while (true) {
      // Any result outside 0 to 4 ends the loop, and a repeated name overwrites the earlier value.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> detailsPageType = DetailsPageType.fromRawValue(JsonStringReader.readString(reader, "reader", customScalarAdapters, "customScalarAdapters"))
        2 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Both the tags field and each entry may be null, so a list holding null and then one
        // object becomes a two-entry list with null first.
        4 -> tags =
            DisplayInfoAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // gameId, detailsPageType and unifiedEntityId throw NullPointerException here if they were
    // never read, while title and tags stay null.
    return OnGame(
      gameId = gameId!!,
      detailsPageType = detailsPageType!!,
      unifiedEntityId = unifiedEntityId!!,
      title = title,
      tags = tags
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OnGame,
  ) {
    writer.name("gameId")
    IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
    writer.name("detailsPageType")
    writer.value(value.detailsPageType.rawValue)
    writer.name("unifiedEntityId")
    StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("tags")
    DisplayInfoAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.tags)
  }
}
