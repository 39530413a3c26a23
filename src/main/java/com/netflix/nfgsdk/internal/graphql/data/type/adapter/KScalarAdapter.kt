/*
 * Bridges the KScalar wrapper to Apollo's NullableAnyAdapter, which does all the JSON parsing and
 * writing; this adapter only wraps on read and unwraps on write.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.KScalar

/**
 * Reads and writes a [KScalar] as the JSON value it holds, unchanged.
 */
object KScalarAdapter : Adapter<KScalar> {
  /**
   * Whatever NullableAnyAdapter reads, JSON null included, is wrapped, so a KScalar is always
   * returned.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): KScalar =
      KScalar(NullableAnyAdapter.fromJson(reader, customScalarAdapters))

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: KScalar) {
    // Only the inner value is written, with no wrapper object around it.
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
