/*
 * Converts one entity-treatment object between JSON and PinotUIEntity. fromJson reads __typename,
 * then rewinds the reader before each of four type checks so each matching fragment adapter reads
 * the whole object, and non-matching fragments stay null. toJson writes __typename and lets each
 * non-null fragment write its fields into the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment


import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object EntityTreatmentsAdapter : Adapter<PinotUIEntity> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PinotUIEntity {
    var __typename: String? = null
    // The loop ends as soon as selectName gives anything but index 0.
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename throws IllegalStateException, since every fragment choice below depends
    // on it.
    check(__typename != null) {
      "__typename was not found"
    }
    // Rewinding returns the reader to the start of the object; without it the fragment adapter
    // would begin after the fields already consumed.
    reader.rewind()
    var pinotAppIconEntityTreatment: AppIconFragment? = null
    // Example: with __typename "PinotAppIconEntityTreatment" only this branch matches, so the
    // result carries an AppIconFragment and three null treatments.
    if (possibleTypes("PinotAppIconEntityTreatment").evaluate(
    customScalarAdapters.variables(), __typename)) {
       pinotAppIconEntityTreatment = CardAdapter.fromJson(reader, customScalarAdapters)
     }
    reader.rewind()
    var pinotBoxShotEntityTreatment: PinotBoxShotEntityTreatment? = null
    if (possibleTypes("PinotBoxShotEntityTreatment").evaluate(
    customScalarAdapters.variables(), __typename)) {
       pinotBoxShotEntityTreatment = UnifiedEntityAdapter.fromJson(reader, customScalarAdapters)
     }
    reader.rewind()
    // Same adapter and value type as the field above but chosen by a different __typename, so at
    // most one of the two is set.
    var pinotStandardBoxshotEntityTreatment: PinotBoxShotEntityTreatment? = null
    if (possibleTypes("PinotStandardBoxshotEntityTreatment").evaluate(
    customScalarAdapters.variables(), __typename)) {
       pinotStandardBoxshotEntityTreatment =
           UnifiedEntityAdapter.fromJson(reader, customScalarAdapters)
     }
    reader.rewind()
    var pinotPlayGameBillboardEntityTreatment: BillboardEntityTreatmentData? = null
    if (possibleTypes("PinotPlayGameBillboardEntityTreatment").evaluate(
    customScalarAdapters.variables(), __typename)) {
       pinotPlayGameBillboardEntityTreatment =
           ActionPanelAdapter.fromJson(reader, customScalarAdapters)
     }
    return PinotUIEntity(
    __typename = __typename!!,
    pinotAppIconEntityTreatment = pinotAppIconEntityTreatment,
    pinotBoxShotEntityTreatment = pinotBoxShotEntityTreatment,
    pinotStandardBoxshotEntityTreatment = pinotStandardBoxshotEntityTreatment,
    pinotPlayGameBillboardEntityTreatment = pinotPlayGameBillboardEntityTreatment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotUIEntity
  ) {
    // No beginObject or endObject here; the caller must already have opened the object these
    // fields go into.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Fragment fields are written without a name of their own, flattened next to __typename; null
    // fragments write nothing.
    if (value.pinotAppIconEntityTreatment != null) {
      CardAdapter.toJson(writer, customScalarAdapters, value.pinotAppIconEntityTreatment)
    }
    if (value.pinotBoxShotEntityTreatment != null) {
      UnifiedEntityAdapter.toJson(writer, customScalarAdapters,
          value.pinotBoxShotEntityTreatment)
    }
    if (value.pinotStandardBoxshotEntityTreatment != null) {
      UnifiedEntityAdapter.toJson(writer, customScalarAdapters,
          value.pinotStandardBoxshotEntityTreatment)
    }
    if (value.pinotPlayGameBillboardEntityTreatment != null) {
      ActionPanelAdapter.toJson(writer, customScalarAdapters,
          value.pinotPlayGameBillboardEntityTreatment)
    }
  }
}
