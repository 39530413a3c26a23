package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LogoutFailure

/**
 * Reads and writes a LogoutFailure. "__typename" is kept as a plain string field here, and nothing
 * branches on its value.
 */
public object TypenameReasonAdapter : Adapter<LogoutFailure> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    "reason"
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LogoutFailure {
    var typename: String? = null
    var reason: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> reason = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both "__typename" and "reason" are required; if either never arrived, the !! throws.
    return LogoutFailure(
      typename = typename!!,
      reason = reason!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LogoutFailure,
  ) {
    writeTypenameReason(writer, customScalarAdapters, value)
  }

  public fun writeTypenameReason(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LogoutFailure,
  ) {
    // Write order need not match RESPONSE_NAMES, because fromJson matches names in any order.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("reason")
    StringAdapter.toJson(writer, customScalarAdapters, value.reason)
  }
}
