package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Adapter of [RecommendedTrailer], whose only field is an optional video
 */
object VideoOnlyAdapter : Adapter<RecommendedTrailer> {
  private val FIELD_NAMES: List<String> = listOf("video")
  /**
   * A missing or null video gives a RecommendedTrailer whose video is null. A repeated video key keeps the
   * last value read.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendedTrailer {
    var _video: Video? = null

    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> {
          // The true argument buffers the object, so VideoDataAdapter can rewind and read it
          // again.
          _video = VideoDataAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        }
        else ->
          return RecommendedTrailer(
              video = _video
          )
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecommendedTrailer) {
    writeVideoOnly(writer, customScalarAdapters, value)
  }

  /**
   * Writes only the field, not the braces of the surrounding object.
   */
  fun writeVideoOnly(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecommendedTrailer) {
    writer.name("video")
    VideoDataAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.video)
  }
}
