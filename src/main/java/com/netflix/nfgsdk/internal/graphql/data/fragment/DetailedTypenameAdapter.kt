/*
 * Turns a JSON object into a Status2 and back. fromJson first scans for __typename, then rewinds
 * the reader so AchievementStatusAdapter can read the status from the same object. toJson writes
 * __typename and then hands the status to that adapter. Both directions use one flat JSON object,
 * with the status fields placed beside __typename rather than nested.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter of [Status2]: reads __typename, then rewinds and reads the achievement status
 */
object DetailedTypenameAdapter : Adapter<Status2> {
  private val FIELD_NAMES: List<String> = listOf("__typename")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Status2 {
    var __typename: String? = null

    // Only __typename is matched here; the first selectName result other than 0 ends the scan, and
    // a repeated __typename keeps the last value read.
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> {
          __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        else -> {
          // An absent __typename throws IllegalStateException, and no partial Status2 is returned.
          if(__typename == null) {
            throw IllegalStateException("__typename was not found")
          }
          // Without the rewind, AchievementStatusAdapter would start after the keys already
          // consumed and would miss them.
          reader.rewind()
          return Status2(
              __typename = __typename,
              achievementStatus = AchievementStatusAdapter.fromJson(reader, customScalarAdapters)
          )
        }
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Status2) {
    writeDetailedTypename(writer, customScalarAdapters, value)
  }

  /**
   * Writes field names only, so the caller must already have begun the JSON object and must end it
   * afterwards.
   */
  fun writeDetailedTypename(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Status2) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    AchievementStatusAdapter.writeAchievementStatus(writer, customScalarAdapters, value.achievementStatus)
  }
}
