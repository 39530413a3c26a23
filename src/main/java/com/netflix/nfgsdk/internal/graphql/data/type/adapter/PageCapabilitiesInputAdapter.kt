/*
 * Serializes PinotGamesSdkHomeRequestOptionsInput into the fields of a JSON object, and throws the
 * inputInOutputPosition error from fromJson. toJson writes names but never calls beginObject or
 * endObject, so a wrapper such as obj() must supply the braces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors
import com.netflix.nfgsdk.internal.graphql.data.type.PinotGamesSdkHomeRequestOptionsInput

public object PageCapabilitiesInputAdapter : Adapter<PinotGamesSdkHomeRequestOptionsInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PinotGamesSdkHomeRequestOptionsInput =
      throw AdapterErrors.inputInOutputPosition(reader, "reader", customScalarAdapters,
      "customScalarAdapters", "Input type used in output position")

  /**
   * pageCapabilities is written only when Present (a Present null as JSON null) and left out when
   * Absent; its value is untyped here, so AnyAdapter writes it.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotGamesSdkHomeRequestOptionsInput,
  ) {
    if (`value`.pageCapabilities is Optional.Present) {
      writer.name("pageCapabilities")
      // Here the Present is unwrapped by hand and its content is passed to AnyAdapter.nullable(),
      // rather than the whole Optional going through an optional() layer.
      AnyAdapter.nullable().toJson(writer,
          customScalarAdapters, `value`.pageCapabilities.value)
    }
    // path has no Present check and uses the non-null StringAdapter, so it is written on every
    // call, after pageCapabilities when that field appears. Example: an Absent pageCapabilities
    // with path "home" writes only "path":"home".
    writer.name("path")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.path)
  }
}
