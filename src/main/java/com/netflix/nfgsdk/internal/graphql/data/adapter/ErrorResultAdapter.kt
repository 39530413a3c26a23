/*
 * Reads and writes MoreEntries, which is a __typename plus the fields read by
 * PageConnectionAdapter, all in one JSON object. fromJson first scans for __typename, then rewinds
 * and lets PageConnectionAdapter read the same object from its start. writeValue writes __typename
 * and then the fragment's fields flat into that one object. The reader passed in must support
 * rewind, as a buffered reader does.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.MoreEntries
import com.netflix.nfgsdk.internal.graphql.data.fragment.PageConnectionAdapter

object ErrorResultAdapter : Adapter<MoreEntries> {
  private val TYPENAME_FIELDS: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MoreEntries {
    var typename_: String? = null
    while (true) {
      // Only __typename is matched, and the loop exits as soon as selectName returns anything but
      // 0, which includes reaching the end of the object.
      when (reader.selectName(TYPENAME_FIELDS)) {
        0 -> {
          typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        else -> break
      }
    }
    // A missing __typename fails with IllegalStateException. When it is present, the rewind puts
    // the reader back at the object's first key, so the fragment adapter sees every field,
    // including those passed over by the scan.
    if (typename_ == null) {
      throw IllegalStateException("__typename was not found")
    } else {
      reader.rewind()
    }
    val leaderboardEntries__ = PageConnectionAdapter.fromJson(reader, customScalarAdapters)
    return MoreEntries(
      __typename = typename_,
      leaderboardEntries = leaderboardEntries__
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value_: MoreEntries
  ) {
    writeValue(writer, customScalarAdapters, value_)
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value_: MoreEntries
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value_.__typename)
    // No name is written before the fragment, because its fields sit beside __typename rather than
    // under a key of their own.
    PageConnectionAdapter.toJson(writer, customScalarAdapters, value_.leaderboardEntries)
  }
}
