/*
 * Converts an object with __typename, userId and an optional localizedDescription into
 * PublicUserLookupError and back. It matches UserDetailsAdapter field for field but hands the
 * description to ValueAdapter2. Fields are matched by name in a single pass, so their order in the
 * input does not matter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.LocalizedDescription
import com.netflix.nfgsdk.internal.graphql.data.PublicUserLookupError

internal object UserSummaryAdapter : Adapter<PublicUserLookupError> {
  private val selectionNames = listOf("__typename", "userId", "localizedDescription")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicUserLookupError {
    var __typename: String? = null
    var userId: String? = null
    var localizedDescription: LocalizedDescription? = null

    while (true) {
      when (reader.selectName(selectionNames)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
        // nullable() maps a JSON null to null. Otherwise obj() opens and closes the nested object
        // around ValueAdapter2 without buffering it.
        2 -> localizedDescription = ValueAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // __typename and userId are required: if either is missing, its !! throws
    // NullPointerException.
    return PublicUserLookupError(
        __typename = __typename!!,
        userId = userId!!,
        localizedDescription = localizedDescription
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicUserLookupError) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name("localizedDescription")
    // A null description is still written, as the name followed by a JSON null.
    ValueAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
  }
}
