/*
 * Maps the response object holding ngpSdkConfig to SdkConfigData and back, delegating the nested
 * config to AppConfigAdapter as a non-null object adapter. The field is required: if the key is
 * absent, ngpSdkConfig stays null and the !! in fromJson throws NullPointerException.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfig
import com.netflix.nfgsdk.internal.graphql.data.SdkConfigData

object SdkConfigAdapter : Adapter<SdkConfigData> {
  private val RESPONSE_NAMES = listOf("ngpSdkConfig")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SdkConfigData {
    var ngpSdkConfig: NgpSdkConfig? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // No nullable() wrapper is applied here, matching the non-null field in SdkConfigData.
        0 -> ngpSdkConfig = AppConfigAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SdkConfigData(
      ngpSdkConfig = ngpSdkConfig!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SdkConfigData
  ) {
    writer.name("ngpSdkConfig")
    AppConfigAdapter.obj().toJson(writer, customScalarAdapters, value.ngpSdkConfig)
  }
}
