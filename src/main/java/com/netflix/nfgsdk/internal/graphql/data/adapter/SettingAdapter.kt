/*
 * Decodes and encodes PlayerPrivacyUpdateSettingSuccess as a JSON object with a required setting
 * string. Unlike the nullable adapters, this one needs setting to be present and non-null:
 * StringAdapter rejects a JSON null, and a missing key makes the !! below throw
 * NullPointerException. write emits only the setting entry, inside an object the caller opens.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.PlayerPrivacyUpdateSettingSuccess

/** Adapter for [PlayerPrivacyUpdateSettingSuccess]. */
object SettingAdapter : Adapter<PlayerPrivacyUpdateSettingSuccess> {
  private val FIELD_NAMES = listOf("setting")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): PlayerPrivacyUpdateSettingSuccess {
    var setting: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> setting = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Example: {} leaves setting null and fails here, while {"setting":"x"} gives setting "x".
    return PlayerPrivacyUpdateSettingSuccess(
      setting = setting!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlayerPrivacyUpdateSettingSuccess,
  ) {
    write(writer, customScalarAdapters, value)
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlayerPrivacyUpdateSettingSuccess,
  ) {
    writer.name("setting")
    StringAdapter.toJson(writer, customScalarAdapters, value.setting)
  }

  const val VERSION = 8
}
