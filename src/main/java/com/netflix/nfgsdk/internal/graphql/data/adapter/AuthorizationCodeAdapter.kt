/*
 * Converts between JSON and AuthorizationCodeResult by reading or writing its single
 * ngpVendPlayerAuthorizationCode object through AuthorizationCodeResultAdapter. The field is
 * required, so fromJson fails on a response that lacks it.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AuthorizationCodeResult
import com.netflix.nfgsdk.internal.graphql.data.NgpVendPlayerAuthorizationCode

object AuthorizationCodeAdapter : Adapter<AuthorizationCodeResult> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AuthorizationCodeResult {
    var authorizationCode: NgpVendPlayerAuthorizationCode? = null
    while(true) {
      when (reader.selectName(SelectionSet)) {
        // obj(true) reads the nested object through a buffer, so the nested adapter can rewind
        // within it.
        0 -> authorizationCode =
            AuthorizationCodeResultAdapter.obj(true).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // If the loop ends without matching the name, authorizationCode is still null and !! throws
    // NullPointerException.
    return AuthorizationCodeResult(
  authorizationCode = authorizationCode!! 
)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AuthorizationCodeResult,
  ) {
    writer.name("ngpVendPlayerAuthorizationCode")
    AuthorizationCodeResultAdapter.obj(true).toJson(writer, customScalarAdapters,
        value.authorizationCode)
  }

  private val SelectionSet: List<String> = listOf(
    "ngpVendPlayerAuthorizationCode",
  )
}
