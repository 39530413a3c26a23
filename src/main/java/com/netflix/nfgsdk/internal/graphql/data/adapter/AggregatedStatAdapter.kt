/*
 * Converts the JSON object holding the "ngpStat_aggregatedStatValue" field to and from
 * AggregatedStatData. The nested value is delegated to TypedFragmentAdapter7, wrapped as a
 * buffered, nullable object. fromJson and toJson are independent of each other, and toJson writes
 * only the field, without opening or closing an object itself.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AggregatedStatData
import com.netflix.nfgsdk.internal.graphql.data.AggregatedStatValue

internal object AggregatedStatAdapter : Adapter<AggregatedStatData> {
  private val RESPONSE_NAMES = listOf(
    "ngpStat_aggregatedStatValue"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AggregatedStatData {
    var aggregatedStatValue: AggregatedStatValue? = null
    while (true) {
      // selectName gives the field's index in RESPONSE_NAMES, and any other result ends the loop,
      // so an absent field leaves aggregatedStatValue null instead of failing.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> aggregatedStatValue =
            TypedFragmentAdapter7.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AggregatedStatData(
      aggregatedStatValue = aggregatedStatValue
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AggregatedStatData,
  ) {
    writer.name("ngpStat_aggregatedStatValue")
    TypedFragmentAdapter7.obj(true).nullable().toJson(writer, customScalarAdapters, value.aggregatedStatValue)
  }

  const val VERSION: Int = 8
}
