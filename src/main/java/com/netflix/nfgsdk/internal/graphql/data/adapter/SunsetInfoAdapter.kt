/*
 * Reads and writes the two sunset fields of GameSunset. ngpSunsetDate goes through
 * NullableAnyAdapter, so it keeps whatever JSON value arrives (string, number, map and so on)
 * untyped rather than as a date, and ngpDisplaySunsetWarning is an optional Boolean.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.GameSunset

object SunsetInfoAdapter : Adapter<GameSunset> {
  private val RESPONSE_NAMES =
      listOf(
          "ngpSunsetDate",
          "ngpDisplaySunsetWarning",
      )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameSunset {
    var ngpSunsetDate: Any? = null
    var ngpDisplaySunsetWarning: Boolean? = null
    // Both fields default to null, so an object with neither field, or with JSON null values,
    // yields GameSunset with both fields null.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ngpSunsetDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> ngpDisplaySunsetWarning =
            NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GameSunset(
      ngpSunsetDate = ngpSunsetDate,
      ngpDisplaySunsetWarning = ngpDisplaySunsetWarning
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameSunset) {
    writeSunsetInfo(writer, customScalarAdapters, value)
    }

    /**
     * Writes both names every time, emitting JSON null for missing values, into an object the
     * caller has opened.
     */
    fun writeSunsetInfo(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameSunset) {
    writer.name("ngpSunsetDate")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.ngpSunsetDate)
    writer.name("ngpDisplaySunsetWarning")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters,
        value.ngpDisplaySunsetWarning)
  }
}
