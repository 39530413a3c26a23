/*
 * Converts a VideoWrapper, which holds one optional Video2, to and from JSON. fromJson keeps the
 * last value under the video key and leaves null when the key is absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object VideoWrapperAdapter : Adapter<VideoWrapper> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      VideoWrapper {
    var video: Video2? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // TypenameVideoIdAdapter reads the video object unbuffered, and a JSON null yields null
        // instead of an error.
        0 -> video = TypenameVideoIdAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return VideoWrapper(
      video = video
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VideoWrapper,
  ) {
    writer.name("video")
    TypenameVideoIdAdapter.obj().nullable().toJson(writer,
        customScalarAdapters, value.video)
  }

  private val RESPONSE_NAMES: List<String> = listOf("video")
}
