/*
 * Maps an object with two optional integer age bounds to AgeRange and back; both fields are
 * nullable, so any subset of them, in any order, gives a valid value.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.AgeRange

public object AgeRangeAdapter : Adapter<AgeRange> {
  private val SELECTION_NAMES = listOf(
    "minimumAllowedAgeYears",
    "maximumAllowedAgeYears",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AgeRange {
    var minimumAllowedAgeYears: Int? = null
    var maximumAllowedAgeYears: Int? = null
    // Keys absent from the object leave their variable null; for {"minimumAllowedAgeYears": 13}
    // the result has minimum 13 and maximum null, and an explicit JSON null also gives null.
    loop@ while (true) {
      when (reader.selectName(SELECTION_NAMES)) {
        0 -> minimumAllowedAgeYears = NullableIntAdapter.fromJson(reader,
            customScalarAdapters)
        1 -> maximumAllowedAgeYears = NullableIntAdapter.fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    return AgeRange(
      minimumAllowedAgeYears = minimumAllowedAgeYears,
      maximumAllowedAgeYears = maximumAllowedAgeYears
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AgeRange
  ) {
    writeAgeRange(writer, customScalarAdapters, value)
  }

  /**
   * Both names are always written, with JSON null for a missing bound, so a value read as (13,
   * null) is written back with both keys and the second one null.
   */
  public fun writeAgeRange(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AgeRange
  ) {
    writer.name("minimumAllowedAgeYears")
    NullableIntAdapter.toJson(writer, customScalarAdapters,
        value.minimumAllowedAgeYears)
    writer.name("maximumAllowedAgeYears")
    NullableIntAdapter.toJson(writer, customScalarAdapters,
        value.maximumAllowedAgeYears)
  }
}
