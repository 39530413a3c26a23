/*
 * Maps the game object's "subGame" key to SubGameInfo, handing the nested object to
 * UniversalLinkAdapter through obj().nullable(). A missing key or a JSON null gives subGame =
 * null, and toJson then writes "subGame": null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Reads the SubGameInfo fragment fields from the game object: the nullable "subGame".
 */
object GameMediaAdapter : Adapter<SubGameInfo> {
  private val RESPONSE_NAMES: List<String> = listOf("subGame")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubGameInfo {
    var subGame: SubGame? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() opens and closes the nested braces, so UniversalLinkAdapter reads only the fields
        // inside them.
        0 -> subGame = UniversalLinkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SubGameInfo(subGame = subGame)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubGameInfo) {
    writer.name("subGame")
    UniversalLinkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.subGame)
  }
}
