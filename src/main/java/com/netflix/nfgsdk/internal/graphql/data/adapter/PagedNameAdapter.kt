/*
 * Reads and writes LeaderboardEntry3, which carries a required name string and an optional
 * moreEntries object parsed by ErrorResultAdapter. The nested object is read through obj(true), so
 * it is buffered before ErrorResultAdapter sees it. It is also read through nullable(), so JSON
 * null becomes null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardEntry3
import com.netflix.nfgsdk.internal.graphql.data.MoreEntries

public object PagedNameAdapter : Adapter<LeaderboardEntry3> {
  private val FIELD_NAMES = listOf("name", "moreEntries")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LeaderboardEntry3 {
    var name: String? = null
    var moreEntries: MoreEntries? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> moreEntries = ErrorResultAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // A missing name throws NullPointerException at the !!, whereas a missing moreEntries is
    // allowed and stays null.
    return LeaderboardEntry3(
      name = name!!,
      moreEntries = moreEntries
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LeaderboardEntry3,
  ) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("moreEntries")
    // Both keys are always written, and the nullable() wrapper writes a null moreEntries as JSON
    // null.
    ErrorResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.moreEntries)
  }
}
