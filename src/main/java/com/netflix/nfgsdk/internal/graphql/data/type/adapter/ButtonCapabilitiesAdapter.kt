/*
 * Writes a ButtonCapabilities input value as two keys, base and then capabilitiesByButton, into a
 * JSON object the caller has already opened. Reading one from JSON always throws. Neither key is
 * guarded by a Present check, so both names appear in every output.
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
import com.netflix.nfgsdk.internal.graphql.data.type.BaseInput
import com.netflix.nfgsdk.internal.graphql.data.type.ButtonCapabilities

// This type is Input only
object ButtonCapabilitiesAdapter : Adapter<ButtonCapabilities> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ButtonCapabilities = throw AdapterErrors.inputOnlyTypeError(
      reader,
      "reader",
      customScalarAdapters,
      "customScalarAdapters",
      "Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ButtonCapabilities,
  ) {
    val base: Optional.Present<BaseInput?> = value.base
    // base is typed Optional.Present, so it always carries a value, which may be null.
    // BaseInputAdapter writes that value as a nested object or as null.
    writer.name("base")
    BaseInputAdapter.obj().nullable().optional().toJson(writer,
        customScalarAdapters,
        value.base)
    writer.name("capabilitiesByButton")
    // PinotInputAdapter supplies the nested object written under capabilitiesByButton.
    PinotInputAdapter.obj().nullable().optional().toJson(writer,
        customScalarAdapters,
        value.capabilitiesByButton)
  }
}
