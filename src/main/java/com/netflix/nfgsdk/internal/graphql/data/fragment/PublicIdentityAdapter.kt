/*
 * Maps PublicIdentity to and from JSON with a required __typename and an optional handle object
 * parsed by FullHandleAdapter. Reading collects both fields in any order. Writing always emits
 * both keys, and handle is written as JSON null when absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * @see [PublicIdentity]
 */
object PublicIdentityAdapter : Adapter<PublicIdentity> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicIdentity {
    var __typename: String? = null
    var handle: Handle? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj() reads the nested handle object without buffering, since FullHandleAdapter never
        // rewinds; nullable() turns JSON null into null.
        1 -> handle = FullHandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing __typename fails here with a NullPointerException from !!, unlike the check() used
    // by the other adapters.
    return PublicIdentity(
      __typename = __typename!!,
      handle = handle
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicIdentity) {
    writePublicIdentity(writer, customScalarAdapters, value)
  }

  /**
   * @see [PublicIdentity]
   */
  fun writePublicIdentity(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicIdentity) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("handle")
    FullHandleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
  }

  private val FIELD_NAMES = listOf("__typename", "handle")
}
