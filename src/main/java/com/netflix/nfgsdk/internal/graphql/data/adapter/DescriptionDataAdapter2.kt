/*
 * Reads and writes the error fragment of the authorization code result, which is a single nullable
 * description string. It works inside an object that the caller has already opened and will close.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.OnNGPVendPlayerAuthorizationCodeError

public object DescriptionDataAdapter2 : Adapter<OnNGPVendPlayerAuthorizationCodeError> {
  private val RESPONSE_NAMES: List<String> = listOf("description")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPVendPlayerAuthorizationCodeError {
    var description: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A JSON null and a missing description both leave description null, so the two cases
        // can't be told apart afterwards.
        0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return OnNGPVendPlayerAuthorizationCodeError(
      description = description
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OnNGPVendPlayerAuthorizationCodeError,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OnNGPVendPlayerAuthorizationCodeError,
  ) {
    writer.name("description")
    // A null description is written as JSON null, so the field name is still present in the
    // output.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}
