/*
 * Converts an achievement-unlock result between JSON and AchievementUnlockSuccess. The result has
 * two string fields plus an unlockedAt value that AnyAdapter handles with no fixed type. fromJson
 * collects the fields in any order and builds the object at the end. toJson hands off to
 * writeValue, which writes bare name/value pairs, so the caller must already have opened the
 * enclosing object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.AchievementUnlockSuccess

/**
 * Adapter for [AchievementUnlockSuccess].
 */
object AchievementAdapter : Adapter<AchievementUnlockSuccess> {
  val VERSION: Int = 8

  /**
   * selectName returns an index into this list, so its order must match the 0, 1 and 2 branches in
   * fromJson.
   */
  private val RESPONSE_NAMES: List<String> = listOf("achievementName", "idempotentKey", "unlockedAt")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AchievementUnlockSuccess {
    var achievementName: String? = null
    var idempotentKey: String? = null
    var unlockedAt: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> idempotentKey = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> unlockedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Each field is required: if one is missing from the JSON, its variable stays null and the !!
    // throws NullPointerException.
    return AchievementUnlockSuccess(
      achievementName = achievementName!!,
      idempotentKey = idempotentKey!!,
      unlockedAt = unlockedAt!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AchievementUnlockSuccess
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AchievementUnlockSuccess
  ) {
    writer.name("achievementName")
    StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
    writer.name("idempotentKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
    writer.name("unlockedAt")
    AnyAdapter.toJson(writer, customScalarAdapters, value.unlockedAt)
  }
}
