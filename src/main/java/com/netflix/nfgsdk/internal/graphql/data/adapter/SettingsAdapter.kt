/*
 * Maps PrivacySettingsData to and from an object whose settings field is an optional array of
 * optional Setting objects, each decoded by IdScopeAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.PrivacySettingsData
import com.netflix.nfgsdk.internal.graphql.data.Setting

private val RESPONSE_NAMES = listOf("settings")


public object SettingsAdapter : Adapter<PrivacySettingsData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PrivacySettingsData {
    var settings: List<Setting?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Read the chain from the outside in. The outer nullable() lets the whole array be null,
        // list() reads the JSON array, and the inner nullable() lets each element be null. For
        // example, [null, {...}] gives a two-item list whose first item is null.
        0 -> settings =
            IdScopeAdapter.obj().nullable().list().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return PrivacySettingsData(settings = settings)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PrivacySettingsData,
  ) {
    writer.name("settings")
    IdScopeAdapter.obj().nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.settings)
  }
}
