/*
 * Serializes AcquisitionRecaptchaResult into up to three fields (token, error and durationMs) of
 * an object that the caller opens, and fromJson only throws the inputInOutputPosition error. Each
 * field is written only when Present, always in this fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionRecaptchaResult

public object TokenResultInputAdapter : Adapter<AcquisitionRecaptchaResult> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AcquisitionRecaptchaResult =
      throw AdapterErrors.inputInOutputPosition(reader, "reader", customScalarAdapters,
      "customScalarAdapters", "Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AcquisitionRecaptchaResult,
  ) {
    if (`value`.token is Optional.Present) {
      writer.name("token")
      // Example: token Present("t"), error Absent and durationMs Present(null) write
      // "token":"t","durationMs":null.
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, `value`.token)
    }

    if (`value`.error is Optional.Present) {
      writer.name("error")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, `value`.error)
    }

    if (`value`.durationMs is Optional.Present) {
      writer.name("durationMs")
      // NullableDoubleAdapter writes durationMs as a JSON number rather than a string, or as null.
      NullableDoubleAdapter.optional().toJson(writer, customScalarAdapters, `value`.durationMs)
    }
  }
}
