/*
 * Converts Video2 to and from an object with a required __typename string and a required integer
 * videoId. Keys may arrive in either order, because each selectName result picks its own branch;
 * writeValue emits __typename first.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameVideoIdAdapter : Adapter<Video2> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "videoId")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Video2 {
    var __typename: String? = null
    // Nullable only until the key is read, because no default value exists for it.
    var videoId: Int? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> videoId = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If either key is missing, its !! throws NullPointerException, so a Video2 is only built when
    // both values are present.
    return Video2(
        typename = __typename!!,
        videoId = videoId!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Video2,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Video2,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    writer.name("videoId")
    IntAdapter.toJson(writer, customScalarAdapters, value.videoId)
  }
}
