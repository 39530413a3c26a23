/*
 * Converts an age-gate settings object between JSON and AgeGateSettings: fromJson reads three
 * optional fields by name, and toJson writes them back in the same order. Nested values go through
 * list, nullable and obj wrappers around StringEnumAdapterThree and AgeRangeAdapter, so each field
 * may be null as a whole.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AgeGateSettings
import com.netflix.nfgsdk.internal.graphql.data.AgeRange
import com.netflix.nfgsdk.internal.graphql.data.type.GateLocationType
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.StringEnumAdapterThree

public object AgeGateSettingsAdapter : Adapter<AgeGateSettings> {
  /**
   * Indexes in this list are the cases of the when in fromJson, so reordering it changes which
   * branch reads which field.
   */
  private val RESPONSE_NAMES =
      listOf(
          "gateLocations",
          "maximumGateFailures",
          "playerAgeGate",
      )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AgeGateSettings {
    var gateLocations: List<GateLocationType>? = null
    var maximumGateFailures: Int? = null
    var playerAgeGate: AgeRange? = null
    // A field missing from the object keeps its null start value, so an empty object yields
    // AgeGateSettings with all three fields null. The loop ends once selectName returns an index
    // outside this list.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> gateLocations = StringEnumAdapterThree.list().nullable().fromJson(reader,
            customScalarAdapters)
        1 -> maximumGateFailures = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> playerAgeGate = AgeRangeAdapter.obj()
            .nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AgeGateSettings(
      gateLocations = gateLocations,
      maximumGateFailures = maximumGateFailures,
      playerAgeGate = playerAgeGate
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AgeGateSettings) {
    writeAgeGateSettings(writer, customScalarAdapters, value)
    }

    /**
     * Writes only the field names and values, with no beginObject or endObject, so the caller,
     * such as an obj() wrapper, must open and close the object.
     */
    fun writeAgeGateSettings(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AgeGateSettings) {
    writer.name("gateLocations")
    StringEnumAdapterThree.list().nullable().toJson(writer,
        customScalarAdapters, value.gateLocations)
    writer.name("maximumGateFailures")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.maximumGateFailures)
    writer.name("playerAgeGate")
    AgeRangeAdapter.obj()
        .nullable().toJson(writer, customScalarAdapters, value.playerAgeGate)
  }
}
