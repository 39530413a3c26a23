/*
 * Reads and writes RegisterPushConsentData, whose single field "registerPushConsent" is a required
 * nested object handled by InfosAdapter. fromJson collects the field by name, and toJson forwards
 * to writeData.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.PushConsentRegistration
import com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentData

internal object RegisterPushConsentAdapter: Adapter<RegisterPushConsentData> {
  private val RESPONSE_NAMES = listOf("registerPushConsent")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterPushConsentData {
    var _registerPushConsent: PushConsentRegistration? = null
    loop@ while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // obj() opens and closes the nested JSON object around InfosAdapter; without nullable(),
        // no null value is allowed for this field.
        0 -> _registerPushConsent = InfosAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // If the key never appears, the !! throws, so the response must contain it.
    return RegisterPushConsentData(
      registerPushConsent = _registerPushConsent!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RegisterPushConsentData
  ) {
    writeData(writer, customScalarAdapters, value)
  }

  fun writeData(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RegisterPushConsentData
  ) {
    writer.name("registerPushConsent")
    // The same obj() wrapper is used for writing, so the output nests an object under the field
    // name, as fromJson expects.
    InfosAdapter.obj().toJson(writer, customScalarAdapters, value.registerPushConsent)
  }

  const val VERSION = 8
}
