/*
 * Decodes a PreviousOccurrence3 by reading __typename, rewinding, and then handing the object to
 * PlayerAdapter only when the typename satisfies the NGPLeaderboard type condition; otherwise
 * onNGPLeaderboard stays null. Writing emits __typename and, when present, the leaderboard
 * fragment's fields into the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.PreviousOccurrence3

object LeaderboardResultAdapter3 : Adapter<PreviousOccurrence3> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousOccurrence3 {
    var _typename: String? = null
    // Only __typename is read, and the loop stops at any other name; if __typename never appeared,
    // an IllegalStateException follows.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      _typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    if (_typename == null) {
      throw IllegalStateException("__typename was not found")
    }

    reader.rewind()
    // Example: a typename of NGPLeaderboard fills onNGPLeaderboard from the rewound object, while
    // any typename outside the condition yields null, and toJson then writes only __typename.
    val leaderboard = if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), _typename)) {
      PlayerAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    return PreviousOccurrence3(
      __typename = _typename,
      onNGPLeaderboard = leaderboard
    )
  }

  public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreviousOccurrence3) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PreviousOccurrence3,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    if (value.onNGPLeaderboard != null) {
      PlayerAdapter.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
    }
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
