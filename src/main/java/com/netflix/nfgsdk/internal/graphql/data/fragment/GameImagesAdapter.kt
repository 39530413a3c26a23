/*
 * Handles only the contentAdvisory part of a game summary. The nested object goes to
 * ContentAdvisoryAdapter2 through obj() and nullable(), so a missing key or a JSON null gives
 * null. toJson delegates to write, which emits the key into an object the caller has opened and
 * always writes it, as JSON null when absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Reads and writes the [GameContentAdvisory] fragment of a game summary, inside the object the
 * caller has opened.
 */
object GameImagesAdapter : Adapter<GameContentAdvisory> {
  private val RESPONSE_NAMES: List<String> = listOf("contentAdvisory")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameContentAdvisory {
    var contentAdvisory: ContentAdvisory2? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Plain obj() does no buffering, so ContentAdvisoryAdapter2 reads the nested object in a
        // single forward pass and cannot rewind within it.
        0 -> contentAdvisory = ContentAdvisoryAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GameContentAdvisory(contentAdvisory = contentAdvisory)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameContentAdvisory) {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameContentAdvisory) {
    writer.name("contentAdvisory")
    ContentAdvisoryAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.contentAdvisory)
  }
}
