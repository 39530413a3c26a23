/*
 * Converts the section treatment fragment between JSON and PinotStandardSectionTreatmentData.
 * fromJson reads the id from an object the caller has already opened. toJson hands off to
 * writeFragment, which writes only the id name and value and leaves opening and closing the object
 * to the caller.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the section treatment fragment, whose only field is the required "id".
 */
object PinotStandardSectionTreatmentAdapter : Adapter<PinotStandardSectionTreatmentData> {
  private val RESPONSE_NAMES: List<String> = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotStandardSectionTreatmentData {
    var id: String? = null
    while (true) {
      // selectName returns 0 for id, skips any other key, and returns -1 at the end of the object,
      // which ends the loop; a repeated id overwrites the earlier one.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The !! throws NullPointerException when no id key was read, so a treatment is never built
    // without one.
    return PinotStandardSectionTreatmentData(id = id!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotStandardSectionTreatmentData) {
    writeFragment(writer, customScalarAdapters, value)
  }

  fun writeFragment(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotStandardSectionTreatmentData) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
