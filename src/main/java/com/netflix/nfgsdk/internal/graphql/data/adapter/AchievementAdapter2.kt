/*
 * Converts AchievementData to and from a JSON object with three required fields. The two string
 * fields go through StringAdapter, and readAt goes through AnyAdapter, so readAt keeps whatever
 * JSON value the response holds. fromJson accepts the fields in any order and builds the object
 * only after the loop ends, while toJson writes the names in a fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.AchievementData

object AchievementAdapter2 : Adapter<AchievementData> {
  /**
   * The position of each name in this list is the index selectName returns, so the list order must
   * match the when branches below.
   */
  private val FIELD_NAMES: List<String> = listOf("achievementName", "idempotentKey", "readAt")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementData {
    var achievementName: String? = null
    var idempotentKey: String? = null
    var readAt: Any? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> idempotentKey = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> readAt = AnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The !! checks throw NullPointerException if a field never appeared, and a repeated key keeps
    // its last value.
    return AchievementData(
        achievementName = achievementName!!,
        idempotentKey = idempotentKey!!,
        readAt = readAt!!
      )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AchievementData,
  ) {
    writer.name("achievementName")
    StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)

    writer.name("idempotentKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)

    writer.name("readAt")
    AnyAdapter.toJson(writer, customScalarAdapters, value.readAt)
  }
}
