/*
 * Reads and writes the result of vending a player authorization code, whose kind comes from
 * __typename. The type name is read first; then the reader is rewound and either the success
 * fragment or the error fragment is parsed, and the other is left null. Writing puts the type name
 * first and then the non-null fragment's fields into an object the caller has opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpVendPlayerAuthorizationCode

public object AuthorizationCodeResultAdapter : Adapter<NgpVendPlayerAuthorizationCode> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NgpVendPlayerAuthorizationCode {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Neither branch can be chosen without a type name, so its absence throws
    // IllegalStateException.
    check(__typename != null) {
      "__typename was not found"
    }

    // This goes back to the object start, because the loop above may have stopped after __typename
    // and the fragment needs every field. The second rewind below undoes this fragment's reads.
    reader.rewind()
    // With __typename "NGPVendPlayerAuthorizationCodeError", this test is false, so this field
    // stays null and the error branch below is filled.
    val onNGPVendPlayerAuthorizationCodeSuccess =
        if (possibleTypes("NGPVendPlayerAuthorizationCodeSuccess").evaluate(
            customScalarAdapters.variables(),
            __typename
        )) {
      ErrorCodeAdapter.fromJson(reader, customScalarAdapters)
    }
    else {
      null
    }
    reader.rewind()
    val onNGPVendPlayerAuthorizationCodeError =
        if (possibleTypes("NGPVendPlayerAuthorizationCodeError").evaluate(
            customScalarAdapters.variables(),
            __typename
        )) {
      DescriptionDataAdapter2.fromJson(reader, customScalarAdapters)
    }
    else {
      null
    }

    return NgpVendPlayerAuthorizationCode(
      __typename = __typename,
      onNGPVendPlayerAuthorizationCodeSuccess = onNGPVendPlayerAuthorizationCodeSuccess,
      onNGPVendPlayerAuthorizationCodeError = onNGPVendPlayerAuthorizationCodeError
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NgpVendPlayerAuthorizationCode,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NgpVendPlayerAuthorizationCode,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // Null branches are skipped rather than written as null.
    if (value.onNGPVendPlayerAuthorizationCodeSuccess != null) {
      ErrorCodeAdapter.toJson(writer, customScalarAdapters,
          value.onNGPVendPlayerAuthorizationCodeSuccess)
    }
    if (value.onNGPVendPlayerAuthorizationCodeError != null) {
      DescriptionDataAdapter2.writeValue(writer, customScalarAdapters,
          value.onNGPVendPlayerAuthorizationCodeError)
    }
  }
}
