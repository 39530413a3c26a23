package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LogoutSuccess

/**
 * Reads and writes a LogoutSuccess, with "__typename" kept as a plain string.
 */
public object TypenameMessageAdapter : Adapter<LogoutSuccess> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    "message"
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LogoutSuccess {
    var typename: String? = null
    var message: String? = null
    // Unlisted fields never reach a branch. The loop ends when selectName returns no index.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required; a missing one throws here.
    return LogoutSuccess(
      typename = typename!!,
      message = message!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LogoutSuccess,
  ) {
    writeTypenameMessage(writer, customScalarAdapters, value)
  }

  public fun writeTypenameMessage(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LogoutSuccess,
  ) {
    // Any write order works, since fromJson matches names in any order.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}
