/*
 * Maps a VideoSummary object with three required fields, __typename, videoId and unifiedEntityId,
 * plus an optional title. fromJson reads keys in any order by their index in RESPONSE_NAMES and
 * enforces presence only when it builds the result. writeValue emits all four keys in list order
 * and writes title as null when it is absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object VideoSummaryAdapter : Adapter<VideoSummary> {
  /**
   * Branch indices in fromJson follow this order: 0 is __typename, 1 is videoId, 2 is
   * unifiedEntityId and 3 is title.
   */
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "videoId", "unifiedEntityId",
      "title")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      VideoSummary {
    var __typename: String? = null
    var videoId: Int? = null
    var unifiedEntityId: String? = null
    var title: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> videoId = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
        // Only title uses NullableStringAdapter, so a JSON null is accepted here, while the other
        // three adapters expect non-null values.
        3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The !! checks run in argument order, so an object missing both videoId and unifiedEntityId
    // fails on videoId first.
    return VideoSummary(
        __typename = __typename!!,
        videoId = videoId!!,
        unifiedEntityId = unifiedEntityId!!,
        title = title
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VideoSummary,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VideoSummary,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("videoId")
    IntAdapter.toJson(writer, customScalarAdapters, value.videoId)
    writer.name("unifiedEntityId")
    StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
  }
}
