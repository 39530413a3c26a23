/*
 * Maps a JSON object to Video and back. fromJson reads __typename, videoId and an optional artwork
 * object in one pass. It then rewinds and, for Episode, Movie or Supplemental, parses onViewable
 * with RuntimeDataAdapter from the same object. toJson writes the three fields and adds the
 * viewable fields beside them only when onViewable is present.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

/**
 * Adapter of [Video]
 */
object VideoDataAdapter : Adapter<Video> {
  private val FIELD_NAMES: List<String> = listOf("__typename", "videoId", "artwork")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Video {
    var __typename: String? = null
    var videoId: Int? = null
    var artwork: Artwork2? = null
    // Stays null unless the typename check below passes; no key in FIELD_NAMES fills it.
    var onViewable: OnViewable? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> videoId = IntAdapter.fromJson(reader, customScalarAdapters)
        // obj() reads artwork as a nested object, and nullable() lets JSON null through as a null
        // artwork.
        2 -> artwork = UrlKeyAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> {
          if(__typename == null) {
            throw IllegalStateException("__typename was not found")
          }
          // The rewind is needed because RuntimeDataAdapter reads its own keys from the start of
          // the object.
          reader.rewind()
          // The viewable part is only present for these concrete types
          onViewable =
              if(possibleTypes("Episode", "Movie", "Supplemental").evaluate(customScalarAdapters.variables(), __typename)) RuntimeDataAdapter.fromJson(reader, customScalarAdapters) else onViewable

          // Example: a Movie object without videoId reaches videoId!! and throws
          // NullPointerException. With any typename other than the three, onViewable stays null.
          return Video(
              __typename = __typename,
              videoId = videoId!!,
              artwork = artwork,
              onViewable = onViewable
          )
        }
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Video) {
    writeVideoData(writer, customScalarAdapters, value)
  }

  fun writeVideoData(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Video) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("videoId")
    IntAdapter.toJson(writer, customScalarAdapters, value.videoId)
    writer.name("artwork")
    UrlKeyAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.artwork)
    if(value.onViewable != null) {
      RuntimeDataAdapter.writeRuntimeData(writer, customScalarAdapters, value.onViewable)
    }
  }
}
