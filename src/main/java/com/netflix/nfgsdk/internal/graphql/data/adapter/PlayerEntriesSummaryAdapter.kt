/*
 * Parses a LeaderboardDetails from the JSON fields "name", "totalPlayerEntries" and
 * "recurringState", and writes it back in that order. Only name is required. The count is a
 * nullable integer, and the recurring state is an optional nested object given to
 * TypenameWithLinkedFragmentAdapter through a buffered object adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardDetails
import com.netflix.nfgsdk.internal.graphql.data.RecurringState

public object PlayerEntriesSummaryAdapter : Adapter<LeaderboardDetails> {
  private val RESPONSE_NAMES: List<String> = listOf("name", "totalPlayerEntries", "recurringState")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LeaderboardDetails {
    var name: String? = null
    var totalPlayerEntries: Int? = null
    var recurringState: RecurringState? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // NullableIntAdapter accepts JSON null, so a missing count stays null rather than becoming
        // zero.
        1 -> totalPlayerEntries = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the nested object before TypenameWithLinkedFragmentAdapter reads it,
        // so field order inside it need not match; nullable() lets a JSON null pass through as
        // null.
        2 -> recurringState = TypenameWithLinkedFragmentAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // A missing "name" makes name!! throw. For example, {"totalPlayerEntries": 5} alone fails,
    // while {"name": "x"} succeeds with totalPlayerEntries and recurringState both null.
    return LeaderboardDetails(
      name = name!!,
      totalPlayerEntries = totalPlayerEntries,
      recurringState = recurringState
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LeaderboardDetails,
  ) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("totalPlayerEntries")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalPlayerEntries)

    writer.name("recurringState")
    TypenameWithLinkedFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.recurringState)
  }
}
