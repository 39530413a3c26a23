/*
 * Converts PrivacySettingUpdateData to and from an object whose single key,
 * ngpPlayerPrivacy_updatePrivacySetting, holds a nested result that
 * UpdatePrivacySettingResultAdapter reads and writes.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.PrivacySettingUpdateData
import com.netflix.nfgsdk.internal.graphql.data.PrivacySettingUpdateResult

internal object PrivacySettingUpdateAdapter : Adapter<PrivacySettingUpdateData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : PrivacySettingUpdateData {
    var _result: PrivacySettingUpdateResult? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the nested object and has the inner adapter read between its braces.
        0 -> _result = UpdatePrivacySettingResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The result is required, so a response without the key makes !! throw instead of returning
    // data without a result.
    return PrivacySettingUpdateData(
      result = _result!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PrivacySettingUpdateData) {
    // The value is written under the JSON key, not under the Kotlin name result.
    writer.name("ngpPlayerPrivacy_updatePrivacySetting")
    UpdatePrivacySettingResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.result)
  }

  private val RESPONSE_NAMES = listOf("ngpPlayerPrivacy_updatePrivacySetting")
}
