/*
 * Converts a BillboardEntityTreatmentData to and from a JSON object with three keys. fromJson
 * fills three nullable locals from whichever keys appear and then builds the value. toJson writes
 * all three keys in a fixed order, null values included, and passes the nested objects to
 * LoggingDataAdapter and TypenameAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ActionPanelAdapter : Adapter<BillboardEntityTreatmentData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BillboardEntityTreatmentData {
    var displayString: String? = null
    var loggingData: LoggingData? = null
    var buttons: List<Button2?>? = null
    while (true) {
      // selectName gives the key's index in FIELD_NAMES, and any other result ends the loop. A key
      // absent from the input leaves its local null.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> displayString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> loggingData =
          LoggingDataAdapter.obj().nullable()
              .fromJson(reader, customScalarAdapters)
        2 -> buttons =
          TypenameAdapter.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
        else -> break
      }
    }
    return BillboardEntityTreatmentData(
      displayString = displayString,
      loggingData = loggingData,
      buttons = buttons
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BillboardEntityTreatmentData,
  ) {
    writer.name("displayString")
    NullableStringAdapter.toJson(writer, customScalarAdapters,
        value.displayString)

    writer.name("loggingData")
    LoggingDataAdapter.obj().nullable().toJson(writer,
        customScalarAdapters, value.loggingData)

    writer.name("buttons")
    TypenameAdapter.obj(true).nullable().list().nullable()
        .toJson(writer, customScalarAdapters, value.buttons)
  }

  /**
   * The order here must match the branch numbers in fromJson.
   */
  private val FIELD_NAMES: List<String> = listOf(
    "displayString",
    "loggingData",
    "buttons"
  )
}
