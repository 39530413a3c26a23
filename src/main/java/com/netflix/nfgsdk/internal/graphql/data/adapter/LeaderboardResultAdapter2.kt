/*
 * Decodes a polymorphic leaderboard object in two passes over the same JSON object. The first pass
 * pulls out `__typename`, then the reader rewinds and NameAndMoreEntriesAdapter reads the
 * leaderboard fields only when the type matches `NGPLeaderboard`. Any other type leaves
 * onNGPLeaderboard null. toJson mirrors this: it writes `__typename`, then the leaderboard fields
 * only when they are present.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.Leaderboard4
import com.netflix.nfgsdk.internal.graphql.data.NgpLeaderboard5

/**
 * Reads `__typename`, then the leaderboard fields when the object is an
 * `NGPLeaderboard`.
 */
internal object LeaderboardResultAdapter2 : Adapter<NgpLeaderboard5> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NgpLeaderboard5 {
    var _typename: String? = null
    var _leaderboard: Leaderboard4? = null
    while (true) {
      when (reader.selectName(SELECTION_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The branch depends on `__typename`, so decoding fails with IllegalStateException when it is
    // missing.
    if (_typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // The first pass has already moved through the fields. Rewinding goes back to the start of the
    // object so the fragment adapter sees every field, including any that came before
    // `__typename`.
    reader.rewind()
    // For example, a typename of "NGPLeaderboard" matches and fills onNGPLeaderboard, while any
    // other typename leaves it null.
    if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), _typename)) {
      _leaderboard = NameAndMoreEntriesAdapter.fromJson(reader, customScalarAdapters)
    }

    return NgpLeaderboard5(
      __typename = _typename,
      onNGPLeaderboard = _leaderboard,
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NgpLeaderboard5,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    if (value.onNGPLeaderboard != null) {
      NameAndMoreEntriesAdapter.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
    }
  }

  private val SELECTION_NAMES: List<String> = listOf(
    "__typename",
  )

  public const val VERSION: Int = 8
}
