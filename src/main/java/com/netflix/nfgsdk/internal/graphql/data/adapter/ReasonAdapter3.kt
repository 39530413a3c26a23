/*
 * Reads and writes a GamingWebSocketAccessTokenFailure whose one field, "reason", is a ReasonType
 * enum carried in JSON as a string. fromJson turns the string into the enum through
 * ReasonType.safeValueOf, and toJson writes the enum's rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.GamingWebSocketAccessTokenFailure
import com.netflix.nfgsdk.internal.graphql.data.type.ReasonType

public object ReasonAdapter3 : Adapter<GamingWebSocketAccessTokenFailure> {
  private val RESPONSE_NAMES: List<String> = listOf("reason")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GamingWebSocketAccessTokenFailure {
    var reason: ReasonType? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nextString()!! throws when the JSON value is null, so a null reason fails here rather
        // than later.
        0 -> reason = ReasonType.safeValueOf(reader.nextString()!!)
        else -> break
      }
    }
    // reason!! throws if the "reason" field never appeared.
    return GamingWebSocketAccessTokenFailure(
      reason = reason!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GamingWebSocketAccessTokenFailure,
  ) {
    writer.name("reason")
    // Writes the enum's rawValue string, the same kind of string fromJson passes to safeValueOf.
    writer.value(value.reason.rawValue)
  }
}
