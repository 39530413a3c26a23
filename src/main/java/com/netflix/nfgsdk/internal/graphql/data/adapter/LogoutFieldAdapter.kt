/*
 * Reads and writes LogoutData, whose logout property sits under the JSON name "ngpLogout". In both
 * directions the nested value is passed to LogoutResultAdapter, buffered and nullable.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.Logout
import com.netflix.nfgsdk.internal.graphql.data.LogoutData

internal object LogoutFieldAdapter : Adapter<LogoutData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LogoutData {
    var logout: Logout? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Index 0 stands for "ngpLogout", the only entry in RESPONSE_NAMES. A null or absent value
        // leaves logout null.
        0 -> logout = LogoutResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return LogoutData(
      logout = logout,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LogoutData) {
    // The written name must match RESPONSE_NAMES for the output to read back. Writing "logout"
    // here would decode to a null logout.
    writer.name("ngpLogout")
    LogoutResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.logout)
  }

  private val RESPONSE_NAMES: List<String> = listOf("ngpLogout")
}
