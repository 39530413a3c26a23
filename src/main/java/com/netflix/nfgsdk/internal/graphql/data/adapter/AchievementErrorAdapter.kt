/*
 * Converts an AchievementLockedError to and from GraphQL response JSON. fromJson collects the two
 * known fields in any order, and writeValue emits them as name/value pairs into an object the
 * caller has already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.AchievementLockedError

object AchievementErrorAdapter : Adapter<AchievementLockedError> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementLockedError {
    var achievementName: String? = null
    var _message: String? = null
    // The loop runs until selectName returns something other than a listed index, so the fields
    // may arrive in either order, and a repeated field keeps its last value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only achievementName is required: if the response lacked it, the !! throws
    // NullPointerException, while a missing message simply stays null.
    return AchievementLockedError(
      achievementName = achievementName!!,
      message = _message
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AchievementLockedError,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AchievementLockedError,
  ) {
    writer.name("achievementName")
    StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
    writer.name("message")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
  }

  /**
   * The list order sets the indexes matched in fromJson, 0 for achievementName and 1 for message.
   */
  private val RESPONSE_NAMES: List<String> = listOf("achievementName", "message")
}
