/*
 * Decodes and encodes a response object whose only field, "ngpLogin", is handed to
 * LoginResultAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.Login
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginData

internal object NgpLoginAdapter : Adapter<NgpLoginData> {
  private val SELECTIONS: List<String> = listOf(
    "ngpLogin",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginData {
    var login: Login? = null
    while (true) {
      when (reader.selectName(SELECTIONS)) {
        // The JSON key "ngpLogin" fills the property login; a missing or null value leaves it
        // null.
        0 -> login = LoginResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return NgpLoginData(
      login = login
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLoginData) {
    writer.name("ngpLogin")
    // Writes the key under its JSON name, not the property name, and writes JSON null when login
    // is null.
    LoginResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.login)
  }
}
