/*
 * Converts PublicIdentity to and from JSON, with a required "__typename" and an optional "handle"
 * object handled by FullHandleAdapter. fromJson gathers both names in one pass over the object,
 * then requires that the type name was present. toJson writes both keys in a fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.FullHandleData
import com.netflix.nfgsdk.internal.graphql.data.PublicIdentity

internal object HandleAdapter : Adapter<PublicIdentity> {
  private val RESPONSE_NAMES = listOf(
    "__typename",
    "handle"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PublicIdentity {
    var typename: String? = null
    var handle: FullHandleData? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // This uses the non-null StringAdapter, so a JSON null here fails while reading, before
        // the !! below is reached.
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> handle =
            FullHandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An object without "__typename" leaves typename null, and typename!! then throws a
    // NullPointerException.
    return PublicIdentity(
      typename = typename!!,
      handle = handle
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PublicIdentity,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    writer.name("handle")
    FullHandleAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.handle)
  }

  const val VERSION: Int = 8
}
