/*
 * Reads a leaderboard node in two passes over one object. It first scans for __typename, then
 * rewinds and lets StatEntryAdapter read the fragment fields from the start. The reader must
 * therefore support rewind, as one buffered by obj(true) does. toJson writes __typename followed
 * by StatEntryAdapter's fields into the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads a leaderboard edge's node: __typename, then the LeaderboardEntry fragment fields from the
 * same (buffered) object.
 */
internal object NodeItemAdapter : Adapter<LeaderboardNode> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardNode {
    var typename: String? = null
    // selectName skips unknown keys itself, so this loop ends only at the end of the object, and
    // __typename is found wherever it appears.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    check(typename != null) { "__typename was not found" }
    reader.rewind()
    val leaderboardEntry = StatEntryAdapter.fromJson(reader, customScalarAdapters)
    return LeaderboardNode(__typename = typename, leaderboardEntry = leaderboardEntry)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardNode) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    StatEntryAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntry)
  }
}
