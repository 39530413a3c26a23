/*
 * Decodes and encodes a polymorphic leaderboard result. __typename is read first, then the same
 * object is read again through NameEntriesAdapter when the type is NGPLeaderboard.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpLeaderboard4

internal object LeaderboardResultAdapter : Adapter<NgpLeaderboard4> {
  private val SELECTIONS: List<String> = listOf(
    "__typename",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboard4 {
    var typename: String? = null
    while (true) {
      when (reader.selectName(SELECTIONS)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // __typename is required; without it, checkNotNull throws IllegalStateException with this
    // message.
    checkNotNull(typename) { "__typename was not found" }
    
    // Returns to the start of the object so that NameEntriesAdapter can read name and moreEntries
    // from it, which needs a reader able to replay the current object.
    reader.rewind()
    // For typename "NGPLeaderboard" the fields are decoded; for any other typename,
    // onNGPLeaderboard is null.
    val onNGPLeaderboard = if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), typename)) NameEntriesAdapter.fromJson(reader, customScalarAdapters) else null

    return NgpLeaderboard4(
      __typename = typename,
      onNGPLeaderboard = onNGPLeaderboard
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLeaderboard4) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment's fields go into this same object after __typename, with no key of their own.
    if (value.onNGPLeaderboard != null) {
          NameEntriesAdapter.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
    }
  }
}
