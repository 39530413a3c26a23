/*
 * Converts PushConsentInfo, which holds one optional "success" flag, to and from JSON. fromJson
 * reads the flag by name, and toJson writes it through writeData.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.PushConsentInfo

internal object SuccessResultAdapter: Adapter<PushConsentInfo> {
  private val RESPONSE_NAMES = listOf("success")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PushConsentInfo {
    var _success: Boolean? = null
    loop@ while (true) {
      when(
        reader.selectName(
          RESPONSE_NAMES
        )
      ) {
        // NullableBooleanAdapter maps JSON true or false to the Boolean and JSON null to null.
        0 -> _success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // No field is required: if "success" is absent the result holds null, which looks the same as
    // an explicit JSON null.
    return PushConsentInfo(
      success = _success
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PushConsentInfo
  ) {
    writeData(writer, customScalarAdapters, value)
  }

  fun writeData(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PushConsentInfo
  ) {
    writer.name("success")
    // A null flag is written as JSON null rather than left out, so the "success" key is always
    // present in the output.
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
  }

  const val VERSION = 8
}
