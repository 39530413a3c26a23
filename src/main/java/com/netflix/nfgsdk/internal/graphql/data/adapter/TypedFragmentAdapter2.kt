package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.AltAfterNode
import com.netflix.nfgsdk.internal.graphql.data.fragment.PageConnectionAdapter

object TypedFragmentAdapter2 : Adapter<AltAfterNode> {
  const val SIZE = 8

  private val fieldNames: List<String> = listOf(
  "__typename"
  )

  /**
   * Reads only __typename, then rewinds so PageConnectionAdapter starts from the top of the
   * object. Without the rewind, the fragment would begin after the fields already consumed.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AltAfterNode {
    var typename: String? = null
    while(true) {
      when (reader.selectName(fieldNames)) {
        0 -> {
          typename = StringAdapter.fromJson(reader, customScalarAdapters)
          continue
        }
        else -> break
      }
    }
    // __typename is required, and a missing one throws IllegalStateException before the fragment
    // is read.
    if (typename == null) throw IllegalStateException("__typename was not found")
    reader.rewind()
    val leaderboardEntries = PageConnectionAdapter.fromJson(reader, customScalarAdapters)
    
    return AltAfterNode(
      typename = typename,
      leaderboardEntries = leaderboardEntries
    )
  }

  /**
   * The fragment's fields follow __typename inside the same object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AltAfterNode) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    PageConnectionAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
  }
}
