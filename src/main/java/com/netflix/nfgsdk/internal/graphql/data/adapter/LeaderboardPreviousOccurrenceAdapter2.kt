/*
 * Converts between AltBeforeData and a JSON object whose single key
 * "ngpLeaderboard_previousOccurrence" may hold an object or null. Both directions use
 * TypenameFragmentAdapter wrapped with obj(true) and nullable(), so reading and writing treat the
 * nested value the same way. No check follows the loop, so a missing key simply leaves the
 * property null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AltBeforeData
import com.netflix.nfgsdk.internal.graphql.data.NgpLeaderboardPreviousOccurrence2

object LeaderboardPreviousOccurrenceAdapter2 : Adapter<AltBeforeData> {
  private val FIELD_NAMES: List<String> = listOf("ngpLeaderboard_previousOccurrence")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AltBeforeData {
    var ngpLeaderboardPreviousOccurrence_: NgpLeaderboardPreviousOccurrence2? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        // nullable() turns a JSON null into a Kotlin null without calling the inner adapter.
        // obj(true) opens, buffers and closes the nested object around it.
        0 -> ngpLeaderboardPreviousOccurrence_ =
            TypenameFragmentAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // An absent key and an explicit JSON null both yield a null ngpLeaderboardPreviousOccurrence
    // here.
    return AltBeforeData(
      ngpLeaderboardPreviousOccurrence = ngpLeaderboardPreviousOccurrence_
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value_: AltBeforeData
  ) {
    writeValue(writer, customScalarAdapters, value_)
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value_: AltBeforeData
  ) {
    writer.name("ngpLeaderboard_previousOccurrence")
    // A null property is written as JSON null under the key; the key is not omitted.
    TypenameFragmentAdapter.obj(true).nullable().toJson(writer,
        customScalarAdapters, value_.ngpLeaderboardPreviousOccurrence)
  }
}
