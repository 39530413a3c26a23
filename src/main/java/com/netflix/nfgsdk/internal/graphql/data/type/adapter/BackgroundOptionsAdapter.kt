/*
 * Serializes a PinotCapabilitiesStandardSectionTreatmentInput as JSON name/value pairs, handing
 * each nested value to its own adapter chain, and refuses to deserialize. No beginObject or
 * endObject is written here, so the caller must wrap the output in an object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesStandardSectionTreatmentInput

/**
 * Writes the input's present fields; reading fails since input types should not be used in results.
 */
internal object BackgroundOptionsAdapter : Adapter<Any> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
    // Reading is never supported; the error built by AdapterErrors.inputOnly is thrown straight
    // away.
    throw AdapterErrors.inputOnly(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
    // A value of any other type fails this cast with ClassCastException before anything is
    // written.
    val value = value as PinotCapabilitiesStandardSectionTreatmentInput

    // An absent field is left out entirely, while Present(null) still writes "base": null through
    // the nullable wrapper.
    if (value.base is Optional.Present) {
      writer.name("base")
      BaseInputAdapter.obj()
        .nullable()
        .optional()
        .toJson(writer, customScalarAdapters, value.base)
    }
    if (value.canHandleBackgroundKinds is Optional.Present) {
      writer.name("canHandleBackgroundKinds")
      BackgroundKindAdapter.list()
        .nullable()
        .optional()
        .toJson(writer, customScalarAdapters, value.canHandleBackgroundKinds)
    }
  }
}
