/*
 * Maps a JSON object holding one "createSSOToken" string to CreateSsoTokenData and back. fromJson
 * reads keys until selectName returns something other than 0, then insists that the string was
 * found. writeValue emits the key and the string, and toJson only forwards to it.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.CreateSsoTokenData

object CreateSsoTokenAdapter : Adapter<CreateSsoTokenData> {
  private val FIELD_NAMES: List<String> = listOf("createSSOToken")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateSsoTokenData {
    var createSsoToken_: String? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> createSsoToken_ = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response without the "createSSOToken" key throws NullPointerException here rather than
    // building the data object.
    createSsoToken_!!
    return CreateSsoTokenData(
      createSSOToken = createSsoToken_
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value_: CreateSsoTokenData
  ) {
    writeValue(writer, customScalarAdapters, value_)
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value_: CreateSsoTokenData
  ) {
    // No beginObject is called here, so the caller must already have opened the enclosing JSON
    // object.
    writer.name("createSSOToken")
    StringAdapter.toJson(writer, customScalarAdapters, value_.createSSOToken)
  }
}
