/*
 * Converts the JSON payload of the web-socket token mutation into CreateWebSocketTokenData and
 * back. fromJson scans the object for its single field and hands that field's value to
 * GamingWebSocketAccessTokenResultAdapter, wrapped by obj(true), before building the data object.
 * toJson goes through writeValue, which emits the same field through the same wrapped adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.CreateWebSocketTokenData
import com.netflix.nfgsdk.internal.graphql.data.GamingWebSocketAccessTokenResult

public object CreateWebSocketTokenDataAdapter : Adapter<CreateWebSocketTokenData> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpCreateGamingWebSocketAccessToken")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateWebSocketTokenData {
    var ngpCreateGamingWebSocketAccessToken: GamingWebSocketAccessTokenResult? = null
    while (true) {
        // selectName yields 0 for the one listed name, and any other result ends the scan.
        when (reader.selectName(RESPONSE_NAMES)) {
            0 -> ngpCreateGamingWebSocketAccessToken =
                GamingWebSocketAccessTokenResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
            else -> break
        }
    }

    // The !! makes a missing or null field fail with NullPointerException, so no partial object is
    // ever returned.
    return CreateWebSocketTokenData(
      ngpCreateGamingWebSocketAccessToken = ngpCreateGamingWebSocketAccessToken!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateWebSocketTokenData
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateWebSocketTokenData
  ) {
    writer.name("ngpCreateGamingWebSocketAccessToken")
    GamingWebSocketAccessTokenResultAdapter.obj(true).toJson(writer, customScalarAdapters,
        value.ngpCreateGamingWebSocketAccessToken)
  }
}
