/*
 * Writes a PinotCapabilitiesZeroItemsSectionInput as the single field base inside an object that
 * the caller opens, and fromJson refuses with the inputInOutputPosition error.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesZeroItemsSectionInput

public object PinotCapabilitiesZeroItemsSectionInputAdapter :
    Adapter<PinotCapabilitiesZeroItemsSectionInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PinotCapabilitiesZeroItemsSectionInput =
      throw AdapterErrors.inputInOutputPosition(reader, "reader",
      customScalarAdapters, "customScalarAdapters", "Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesZeroItemsSectionInput,
  ) {
    // No Present check guards this field, so base is named on every call. optional() then unwraps
    // the value, nullable() writes null when it holds null, and otherwise obj() wraps the fields
    // that ZeroItemsSectionBaseInputAdapter writes in braces.
    writer.name("base")
    ZeroItemsSectionBaseInputAdapter.obj().nullable().optional().toJson(writer,
        customScalarAdapters, `value`.base)
  }
}
