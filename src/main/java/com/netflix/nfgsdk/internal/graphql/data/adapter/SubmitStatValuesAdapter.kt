/*
 * Converts SubmitStatValues to and from a JSON object whose one field,
 * "ngpStat_submitStatValuesAsInts", is a list of objects. Each element is decoded and encoded by
 * TypedFragmentAdapter3: obj(true) frames each element and list() handles the array around them.
 * toJson only forwards to writeSubmitStatValues.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.TypedFragmentHolder
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatValues

public object SubmitStatValuesAdapter : Adapter<SubmitStatValues> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "ngpStat_submitStatValuesAsInts"
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SubmitStatValues {
    var submitStatValuesAsInts: List<TypedFragmentHolder>? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // list() is not wrapped in nullable(), so the array itself must be present and non-null;
        // an empty array gives an empty list.
        0 -> submitStatValuesAsInts = TypedFragmentAdapter3.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the field never appeared, !! throws NullPointerException.
    return SubmitStatValues(
      submitStatValuesAsInts = submitStatValuesAsInts!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SubmitStatValues,
  ) {
    writeSubmitStatValues(writer, customScalarAdapters, value)
  }

  public fun writeSubmitStatValues(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SubmitStatValues,
  ) {
    writer.name("ngpStat_submitStatValuesAsInts")
    TypedFragmentAdapter3.obj(true).list().toJson(writer, customScalarAdapters, value.submitStatValuesAsInts)
  }
}
