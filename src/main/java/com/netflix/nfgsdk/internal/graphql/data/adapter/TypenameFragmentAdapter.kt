/*
 * Parses a polymorphic object by first reading its __typename. If that type matches
 * NGPLeaderboard, it parses the same object again with PagedNameAdapter to fill onNGPLeaderboard.
 * The reader must support rewinding, because the first pass consumes fields before the type is
 * known. Writing emits __typename and, only when the fragment is present, lets PagedNameAdapter
 * add its fields to the same JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpLeaderboardPreviousOccurrence2

object TypenameFragmentAdapter : Adapter<NgpLeaderboardPreviousOccurrence2> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NgpLeaderboardPreviousOccurrence2 {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without a __typename no fragment can be chosen, so this throws IllegalStateException with
    // the given message.
    checkNotNull(__typename) { "__typename was not found" }
    // Rewinds to the start of the object so PagedNameAdapter sees every field, including those
    // passed over while searching for __typename.
    reader.rewind()
    // For example, a __typename of NGPLeaderboard matches and the fragment is parsed, while any
    // other type gives null.
    val onNGPLeaderboard = if (possibleTypes("NGPLeaderboard").evaluate(
        customScalarAdapters.variables(), __typename)) {
      PagedNameAdapter.fromJson(reader, customScalarAdapters)
    } else null

    return NgpLeaderboardPreviousOccurrence2(
      __typename = __typename,
      onNGPLeaderboard = onNGPLeaderboard
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NgpLeaderboardPreviousOccurrence2
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    if (value.onNGPLeaderboard != null) {
      PagedNameAdapter.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
    }
  }
}
