/*
 * Turns a JSON object into EntriesBeforeEdges by reading __typename, rewinding, and letting
 * PageConnectionAdapter parse the rest of the same object into leaderboardEntries. toJson writes
 * __typename and then passes leaderboardEntries to PageConnectionAdapter. Because of the rewind,
 * fromJson only works with a reader that can go back to the start of the object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.EntriesBeforeEdges
import com.netflix.nfgsdk.internal.graphql.data.fragment.PageConnectionAdapter

object PromoFragmentWrapperAdapter : Adapter<EntriesBeforeEdges> {
  private val RESPONSE_NAMES =
      listOf(
          "__typename",
      )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntriesBeforeEdges {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without a __typename, the read fails here with IllegalStateException before the page
    // fragment is parsed.
    check(__typename != null) {
      "__typename was not found"
    }
    // The fragment fields are read again from the start of the object.
    reader.rewind()
    val leaderboardEntries = PageConnectionAdapter.fromJson(reader, customScalarAdapters)

    return EntriesBeforeEdges(__typename, leaderboardEntries)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: EntriesBeforeEdges) {
    writePromoFragmentWrapper(writer, customScalarAdapters, value)
    }

    /**
     * No object is opened or closed here, so the caller has to wrap this call in beginObject and
     * endObject.
     */
    fun writePromoFragmentWrapper(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntriesBeforeEdges) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    PageConnectionAdapter.toJson(writer,
        customScalarAdapters, value.leaderboardEntries)
  }
}
