/*
 * Parses and writes the result of the OAuth2 login mutation, whose data object has a single
 * required oAuth2Login field. The nested object is handed to AccountWrapperAdapter through
 * obj(true), which opens it and buffers it so the inner adapter can rewind.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AccountWrapper
import com.netflix.nfgsdk.internal.graphql.data.OAuth2LoginData

public object OAuth2LoginMutationAdapter : Adapter<OAuth2LoginData> {
  public const val adapterVersion: Int = 8

  private val selectionNames: List<String> = listOf("oAuth2Login")


  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OAuth2LoginData {
    var oAuth2Login: AccountWrapper? = null
    while(true) {
      when (reader.selectName(selectionNames)) {
        0 -> oAuth2Login = AccountWrapperAdapter.obj(
            true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the data has no oAuth2Login field, the !! throws a NullPointerException rather than
    // returning partial data.
    return OAuth2LoginData(oAuth2Login = oAuth2Login!!)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OAuth2LoginData,
  ) {
    writer.name("oAuth2Login")
    AccountWrapperAdapter.obj(true).toJson(writer, customScalarAdapters,
        value.oAuth2Login)
  }
}
