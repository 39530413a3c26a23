/*
 * Parses a polymorphic previous-occurrence object in two passes. The first pass scans for
 * "__typename". The reader is then rewound, and the same object is read again with
 * LeaderboardAdapter4 only if the type matches NGPLeaderboard. Writing emits __typename, then
 * flattens the leaderboard fields into the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpLeaderboardPreviousOccurrence

object LeaderboardTypedNodeAdapter : Adapter<NgpLeaderboardPreviousOccurrence> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NgpLeaderboardPreviousOccurrence {
    var _typename: String? = null

    // The label names the loop that the break inside when leaves.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A missing __typename throws IllegalStateException, because the type decides which fields get
    // parsed.
    check(_typename != null) {
      "__typename was not found"
    }

    // Read the object again from the start to parse the fields of the matching type
    reader.rewind()
    val onNGPLeaderboard =
          if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), _typename)) {
            LeaderboardAdapter4.fromJson(reader, customScalarAdapters)
          } else {
            null
          }

    return NgpLeaderboardPreviousOccurrence(__typename=_typename,
        onNGPLeaderboard=onNGPLeaderboard)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NgpLeaderboardPreviousOccurrence,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // The fragment fields are written with no key of their own, so name and topEntries appear
    // beside __typename in one object.
    value.onNGPLeaderboard?.let { LeaderboardAdapter4.toJson(writer, customScalarAdapters, it)
        }
  }
}
