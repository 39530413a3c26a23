/*
 * Builds OnCurrentPlayer from a __typename read on a first pass and an IdBlocksAdapter result read
 * from the same object after rewinding it. toJson writes __typename and then lets IdBlocksAdapter
 * write into the same open object, so the output is one flat object rather than a nested one.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.netflix.nfgsdk.internal.graphql.data.CurrentPlayer

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.OnCurrentPlayer

internal object TypedFragmentAdapter5 : Adapter<OnCurrentPlayer> {
  private val selectionNames = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnCurrentPlayer {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(selectionNames)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // IllegalStateException stops parsing here, before the rewind, when __typename is absent.
    check(__typename != null) {
      "__typename was not found"
    }
    reader.rewind()
    // The result becomes the second constructor argument of OnCurrentPlayer.
    val CurrentPlayer = IdBlocksAdapter.fromJson(reader, customScalarAdapters)

    return OnCurrentPlayer(__typename,CurrentPlayer)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnCurrentPlayer) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    IdBlocksAdapter.toJson(writer, customScalarAdapters, value.onNGPCurrentPlayer)
  }
}
