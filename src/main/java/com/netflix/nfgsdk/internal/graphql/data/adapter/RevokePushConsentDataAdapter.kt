/*
 * Converts the revoke-push-consent mutation result to RevokePushConsentData and back, delegating
 * the nested revokePushConsent object to InfosAdapter2. fromJson scans for that one field and
 * requires it, and writeValue writes it under the same name.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.RevokePushConsentData
import com.netflix.nfgsdk.internal.graphql.data.RevokePushConsentInfos

public object RevokePushConsentDataAdapter : Adapter<RevokePushConsentData> {
  private val RESPONSE_NAMES: List<String> = listOf("revokePushConsent")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RevokePushConsentData {
    var revokePushConsent: RevokePushConsentInfos? = null
    while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
            // Unlike the other adapters here, obj() is called without true, so the nested object
            // is not buffered before InfosAdapter2 reads it.
            0 -> revokePushConsent =
                InfosAdapter2.obj().fromJson(reader, customScalarAdapters)
            else -> break
        }
    }

    // A response without revokePushConsent throws NullPointerException here instead of returning
    // empty data.
    return RevokePushConsentData(
      revokePushConsent = revokePushConsent!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RevokePushConsentData
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RevokePushConsentData
  ) {
    writer.name("revokePushConsent")
    InfosAdapter2.obj().toJson(writer, customScalarAdapters, value.revokePushConsent)
  }
}
