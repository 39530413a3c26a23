/*
 * Reads and writes LoggingData2 as a trackId integer and a feature string, both optional. fromJson
 * collects whichever of the two names appear, in any order. writeTrackFeature always emits both
 * names and writes JSON null for a missing value.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object TrackFeatureAdapter : Adapter<LoggingData2> {
  private val selectionNames: List<String> = listOf("trackId", "feature")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoggingData2 {
    var _trackId: Int? = null
    var _feature: String? = null

    while (true) {
      when (reader.selectName(selectionNames)) {
        // The nullable adapters accept JSON null, so an explicit null and a missing key both leave
        // the field null.
        0 -> _trackId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> _feature = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Unlike SnapshotAdapter, no field is forced with !!, so an object with neither key yields
    // LoggingData2(null, null).
    return LoggingData2(
              trackId = _trackId,
              feature = _feature,
            )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LoggingData2
  ) {
    writer.writeTrackFeature(customScalarAdapters, `value`)
  }

  public fun JsonWriter.writeTrackFeature(customScalarAdapters: CustomScalarAdapters,
      `value`: LoggingData2) {
    name("trackId")
    NullableIntAdapter.toJson(this, customScalarAdapters, value.trackId)
    name("feature")
    NullableStringAdapter.toJson(this, customScalarAdapters, value.feature)
  }
}
