/*
 * Writes a PinotCapabilitiesAppIconEntityTreatmentInput as two JSON fields built from composed
 * adapters, and rejects reading one. base is written by BaseInputAdapter as a nested object, and
 * canHandleActions by HandleableValueAdapter as a list. Both are wrapped as nullable and optional.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors

/**
 * Input Adapter for type PinotCapabilitiesAppIconEntityTreatmentInput
 */
object PinotCapabilitiesAppIconEntityTreatmentInputAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesAppIconEntityTreatmentInput> {
  /**
   * Deserializing this input is rejected by throwing the AdapterErrors.fail result.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesAppIconEntityTreatmentInput = throw AdapterErrors.fail(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

  /**
   * Both keys are written without a Present check, base first and then canHandleActions.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesAppIconEntityTreatmentInput) {
    writer.name("base")
    // The chain works from the outside in: optional() takes the Optional, nullable() lets null
    // through as JSON null, and obj() wraps the BaseInputAdapter output in its own JSON object.
    BaseInputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.base)
    writer.name("canHandleActions")
    // list() writes a JSON array with one HandleableValueAdapter entry per element. Only the list
    // as a whole is nullable here, not its elements.
    HandleableValueAdapter.list().nullable().optional().toJson(writer, customScalarAdapters, value.canHandleActions)
  }
}
