/*
 * Turns a BoxshotCapabilities input value into JSON fields and refuses to read one back. toJson
 * writes into an object the caller has already opened, calling neither beginObject nor endObject
 * itself. It emits at most five keys, always in the same order. Each field is an Optional, so a
 * key is written only when its field is Present.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors
import com.netflix.nfgsdk.internal.graphql.data.type.BoxshotCapabilities

// This type is Input only
object BoxshotCapabilitiesAdapter : Adapter<BoxshotCapabilities> {
  /**
   * Always throws the error built by AdapterErrors.inputOnlyTypeError, so a response that puts
   * this type in an output position fails while it is being parsed.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BoxshotCapabilities = throw AdapterErrors.inputOnlyTypeError(
      reader,
      "reader",
      customScalarAdapters,
      "customScalarAdapters",
      "Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BoxshotCapabilities,
  ) {
    // An Absent field leaves no key at all, while Present(null) writes the key followed by a JSON
    // null. The name has to be written before the value adapter runs.
    if (value.capabilitiesBySection is Optional.Present) {
      writer.name("capabilitiesBySection")
      // obj() wraps SectionCapabilitiesAdapter's fields in their own nested JSON object, and
      // nullable() lets a Present(null) come out as a JSON null instead.
      SectionCapabilitiesAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters,
          value.capabilitiesBySection)
    }
    if (value.maxTotalSections is Optional.Present) {
      writer.name("maxTotalSections")
      NullableIntAdapter.optional().toJson(writer,
          customScalarAdapters,
          value.maxTotalSections)
    }
    if (value.viewportWidthInBoxshots is Optional.Present) {
      writer.name("viewportWidthInBoxshots")
      NullableIntAdapter.optional().toJson(writer,
          customScalarAdapters,
          value.viewportWidthInBoxshots)
    }
    if (value.canSupportForcedRefresh is Optional.Present) {
      writer.name("canSupportForcedRefresh")
      NullableBooleanAdapter.optional().toJson(writer,
          customScalarAdapters,
          value.canSupportForcedRefresh)
    }
    if (value.canHandlePlayingCloudGames is Optional.Present) {
      writer.name("canHandlePlayingCloudGames")
      NullableBooleanAdapter.optional().toJson(writer,
          customScalarAdapters,
          value.canHandlePlayingCloudGames)
    }
  }
}
