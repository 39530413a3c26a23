/*
 * Converts NgpLeaderboard3, a required leaderboard name plus an optional topEntries object,
 * between JSON and the model. The name is read with the non-null StringAdapter. topEntries goes
 * through FragmentWrapperAdapter wrapped as a buffered nullable object, so the nested adapter can
 * rewind inside it and a JSON null yields null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpLeaderboard3
import com.netflix.nfgsdk.internal.graphql.data.TopEntries

public object LeaderboardAdapter6 : Adapter<NgpLeaderboard3> {
  public const val adapterVersion: Int = 8

  private val selectionNames: List<String> = listOf("name", "topEntries")


  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboard3 {
    var name: String? = null
    var topEntries: TopEntries? = null
    while(true) {
      when (reader.selectName(selectionNames)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> topEntries =
            FragmentWrapperAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // name is required and throws a NullPointerException through !! if absent, whereas a missing
    // topEntries is simply left null.
    return NgpLeaderboard3(name = name!!, topEntries = topEntries)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NgpLeaderboard3,
  ) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("topEntries")
    // Writes an explicit null for topEntries rather than omitting the field.
    FragmentWrapperAdapter.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.topEntries)
  }
}
