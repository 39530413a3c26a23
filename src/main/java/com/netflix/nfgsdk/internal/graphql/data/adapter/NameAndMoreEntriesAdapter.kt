/*
 * Reads and writes a Leaderboard4 as a JSON object with a required "name" string and an optional
 * "moreEntries" object. fromJson assigns each field by its selectName index, and
 * writeNameAndMoreEntries emits name and then moreEntries. The nested object goes through
 * LanguageFragmentHolderAdapter, wrapped by obj(true) for the object itself and by nullable() so
 * that JSON null maps to null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.EntriesAfterNode
import com.netflix.nfgsdk.internal.graphql.data.Leaderboard4

public object NameAndMoreEntriesAdapter : Adapter<Leaderboard4> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "name",
    "moreEntries"
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Leaderboard4 {
    var name: String? = null
    var moreEntries: EntriesAfterNode? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // A JSON null here yields null through nullable() and does not reach
        // LanguageFragmentHolderAdapter.
        1 -> moreEntries = LanguageFragmentHolderAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // name is required and throws NullPointerException through !! when absent, while moreEntries
    // may stay null, for example when the response omits it.
    return Leaderboard4(
      name = name!!,
      moreEntries = moreEntries
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Leaderboard4,
  ) {
    writeNameAndMoreEntries(writer, customScalarAdapters, value)
  }

  public fun writeNameAndMoreEntries(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Leaderboard4,
  ) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("moreEntries")
    // For a null moreEntries, nullable() writes JSON null, so the key still appears with no nested
    // object.
    LanguageFragmentHolderAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.moreEntries)
  }
}
