/*
 * Converts an object holding one required privacySettings field between JSON and
 * PrivacySettingsHolder. The nested value is decoded and encoded by SettingsAdapter, wrapped with
 * obj() to handle its object braces. This is the inner adapter that CurrentPlayerAdapter2 uses for
 * ngpCurrentPlayer.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.PrivacySettingsData
import com.netflix.nfgsdk.internal.graphql.data.PrivacySettingsHolder

/**
 * Adapter for [PrivacySettingsHolder].
 */
object PrivacySettingsAdapter : Adapter<PrivacySettingsHolder> {
  val VERSION: Int = 8

  private val RESPONSE_NAMES: List<String> = listOf("privacySettings")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PrivacySettingsHolder {
    var privacySettings: PrivacySettingsData? = null
    while (true) {
      val __typename_double = reader.selectName(RESPONSE_NAMES)
      when (__typename_double) {
        0 -> privacySettings = SettingsAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // There is no nullable() wrapper and a !! here, so if privacySettings is missing, building the
    // holder throws NullPointerException.
    return PrivacySettingsHolder(
      privacySettings = privacySettings!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PrivacySettingsHolder
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PrivacySettingsHolder
  ) {
    // Only the field pair is written; the caller, such as the obj() wrapper, opens and closes the
    // object.
    writer.name("privacySettings")
    SettingsAdapter.obj().toJson(writer, customScalarAdapters, value.privacySettings)
  }
}
