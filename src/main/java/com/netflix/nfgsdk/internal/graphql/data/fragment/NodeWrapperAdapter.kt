/*
 * Reads and writes a leaderboard edge object whose only field, node, is handed to NodeItemAdapter
 * and stored in EntryEdgeFragment. PageConnectionAdapter applies this adapter to each element of
 * its edges list. The obj(true) wrapper makes Apollo buffer the node object before NodeItemAdapter
 * reads it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

internal object NodeWrapperAdapter : Adapter<EntryEdgeFragment> {
  private val nodeSelection: List<String> = listOf("node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntryEdgeFragment
      {
    var node: LeaderboardNode? = null
    while(true) {
      when (reader.selectName(nodeSelection)) {
        // A repeated node key replaces the previous parse result.
        0 -> node = NodeItemAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // node!! throws if the edge object had no node key.
    return EntryEdgeFragment(

    	node = node!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntryEdgeFragment) {
    writer.name("node")
    NodeItemAdapter.obj(true).toJson(writer, customScalarAdapters, value.node)
  }
}
