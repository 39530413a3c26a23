/*
 * Writes NGPSignupOptions as the optional string fields iTunesIdentifier, locale and storeCountry
 * of an object that the caller opens, and throws the inputInOutputPosition error on reading. A
 * field whose Optional is Absent is skipped entirely, so with all three Absent nothing is written
 * between the braces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupOptions

public object StoreInfoInputAdapter : Adapter<NGPSignupOptions> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NGPSignupOptions =
      throw AdapterErrors.inputInOutputPosition(reader, "reader", customScalarAdapters,
      "customScalarAdapters", "Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NGPSignupOptions,
  ) {
    if (`value`.iTunesIdentifier is Optional.Present) {
      writer.name("iTunesIdentifier")
      // The whole Present goes to NullableStringAdapter.optional(), which unwraps it and then
      // writes the string or JSON null. locale and storeCountry below take the same path.
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          `value`.iTunesIdentifier)
    }

    if (`value`.locale is Optional.Present) {
      writer.name("locale")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, `value`.locale)
    }

    if (`value`.storeCountry is Optional.Present) {
      writer.name("storeCountry")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, `value`.storeCountry)
    }
  }
}
