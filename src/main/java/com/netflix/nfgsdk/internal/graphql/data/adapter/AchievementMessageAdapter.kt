/*
 * Converts an AchievementMessage to and from a JSON object with a required achievementName string
 * and an optional message string. fromJson collects both fields by name and builds the object once
 * the reader has no more fields. toJson hands off to writeAchievementMessage, which writes only
 * the two name/value pairs, so the enclosing object must already be open.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.AchievementMessage

// Adapter for AchievementMessage (no __typename in selection set)
object AchievementMessageAdapter : Adapter<AchievementMessage> {
  /**
   * selectName returns an index into this list, which fromJson matches as 0 and 1, so the order
   * must stay in step with those branches.
   */
  private val fieldNames = listOf("achievementName", "message")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementMessage {
    var achievementName: kotlin.String? = null
    var message: kotlin.String? = null

    while (true) {
      // Keys not in fieldNames are skipped by selectName, and it returns -1 once the object has no
      // more fields, which ends the loop.
      when (reader.selectName(fieldNames)) {
        0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the JSON had no achievementName, the !! throws NullPointerException here. A missing
    // message simply stays null.
    return AchievementMessage(
      achievementName = achievementName!!,
      message = message,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementMessage) {
    writeAchievementMessage(writer, customScalarAdapters, value)
  }

  fun writeAchievementMessage(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementMessage) {
    writer.name("achievementName")
    StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
    writer.name("message")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}
