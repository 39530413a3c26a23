/*
 * Reads and writes a MovieOrShowEntity whose video summary is present only for certain __typename
 * values. Reading takes __typename and rewinds. When the type matches, VideoSummaryAdapter rereads
 * the object. Writing emits __typename and then, if present, the summary fields into the same
 * object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

/**
 * @see [MovieOrShowEntity]
 */
object PlayableEntityAdapter : Adapter<MovieOrShowEntity> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MovieOrShowEntity {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The type test below needs __typename, so a missing one throws IllegalStateException.
    check(__typename != null) {
      "__typename was not found"
    }

    reader.rewind()
    // For example, a __typename of Movie yields a parsed summary, while any type outside the five
    // listed leaves videoSummaryData null.
    val videoSummaryData = if (possibleTypes("Episode", "Movie", "Season", "Show", "Supplemental").evaluate(customScalarAdapters.variables(), __typename)) {
      VideoSummaryAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    return MovieOrShowEntity(
      __typename = __typename,
      videoSummaryData = videoSummaryData
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MovieOrShowEntity) {
    writePlayable(writer, customScalarAdapters, value)
  }

  /**
   * @see [MovieOrShowEntity]
   */
  fun writePlayable(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MovieOrShowEntity) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // A null summary writes only __typename.
    value.videoSummaryData?.let {
      VideoSummaryAdapter.writeValue(writer, customScalarAdapters, it)
    }
  }

  private val FIELD_NAMES = listOf("__typename")
}
