/*
 * Wraps the single required "oAuth2PKCEInit" field in OAuth2InitData, reading and writing the
 * nested object through TypenameAuthorizeAdapter in buffered form.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.OAuth2InitData
import com.netflix.nfgsdk.internal.graphql.data.OAuth2PKCEInit

internal object OAuth2PKCEInitAdapter : Adapter<OAuth2InitData> {
  private val RESPONSE_NAMES = listOf(
    "oAuth2PKCEInit"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OAuth2InitData {
    var oAuth2PKCEInit: OAuth2PKCEInit? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the nested object, which lets an inner adapter rewind and read it
        // again. There is no nullable(), so a JSON null here is rejected.
        0 -> oAuth2PKCEInit =
            TypenameAuthorizeAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent key leaves oAuth2PKCEInit null, and the !! then throws.
    return OAuth2InitData(
      oAuth2PKCEInit = oAuth2PKCEInit!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OAuth2InitData,
  ) {
    writer.name("oAuth2PKCEInit")
    TypenameAuthorizeAdapter.obj(true).toJson(writer, customScalarAdapters, value.oAuth2PKCEInit)
  }

  const val VERSION: Int = 8
}
