/*
 * Reads and writes FeatureConfigurationUnavailable as an object with a single nullable reason
 * string. fromJson loops over field names until selectName reports no match and then builds the
 * value; toJson hands off to writeValue, which emits the one key.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ReasonAdapter : Adapter<FeatureConfigurationUnavailable> {
  private val RESPONSE_NAMES: List<String> = listOf("reason")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FeatureConfigurationUnavailable {
    // Left null if the reason key never appears, which the nullable constructor parameter accepts.
    var reason: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> reason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return FeatureConfigurationUnavailable(
        reason = reason
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeatureConfigurationUnavailable,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeatureConfigurationUnavailable,
  ) {
    writer.name("reason")
    // NullableStringAdapter writes a JSON null when reason is null, so the key is present in the
    // output either way.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.reason)
  }
}
