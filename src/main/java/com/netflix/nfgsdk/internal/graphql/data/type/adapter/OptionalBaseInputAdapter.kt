/*
 * Writes a PinotCapabilitiesMultiHeadlineSectionTreatmentInput as JSON fields, and throws the
 * inputInOutputPosition error on any read. base is the only field. It is written only when its
 * Optional is Present, so an Absent base leaves the enclosing object with no fields at all.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesMultiHeadlineSectionTreatmentInput

public object OptionalBaseInputAdapter :
    Adapter<PinotCapabilitiesMultiHeadlineSectionTreatmentInput> {
  public override
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PinotCapabilitiesMultiHeadlineSectionTreatmentInput =
      throw AdapterErrors.inputInOutputPosition(reader, "reader", customScalarAdapters,
      "customScalarAdapters", "Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesMultiHeadlineSectionTreatmentInput,
  ) {
    // The chain works from the outside in: optional() unwraps the Present, nullable() writes JSON
    // null when base holds null, and otherwise obj() puts braces around the fields that
    // MultiHeadlineSectionTreatmentBaseInputAdapter writes.
    if (`value`.base is Optional.Present) {
      writer.name("base")
      MultiHeadlineSectionTreatmentBaseInputAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters, `value`.base)
    }
  }
}
