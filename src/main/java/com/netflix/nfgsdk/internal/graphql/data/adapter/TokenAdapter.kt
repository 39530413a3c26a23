/*
 * Maps the single required token string between JSON and an AccessToken.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.AccessToken

object TokenAdapter : Adapter<AccessToken> {
  val FIELD_NAMES = listOf("token")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccessToken {
    var token: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // token!! makes a missing token field fail with a NullPointerException instead of producing an
    // AccessToken without a value.
    return AccessToken(
        token = token!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccessToken) {
    // The caller opens and closes the surrounding object; this method writes only the name and its
    // value.
    writer.name("token")
    StringAdapter.toJson(writer, customScalarAdapters, value.token)
  }
}
