/*
 * Reads and writes an AccessToken2 that holds a single required token string from a GraphQL
 * object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.AccessToken2

object TokenAdapter2 : Adapter<AccessToken2> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccessToken2 {
    var _token: String? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _token = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the object lacks token, _token stays null and the !! throws a NullPointerException, so
    // callers never receive an AccessToken2 without a token; if token appears twice, the last
    // value is kept.
    return AccessToken2(
            token = _token!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccessToken2) {
    writer.name("token")
    StringAdapter.toJson(writer, customScalarAdapters, value.token)
  }

  private val RESPONSE_NAMES = listOf("token")
}
