/*
 * Maps an object carrying __typename, userId and an optional localizedDescription to
 * PublicUserNotFoundError and back. fromJson reads the three fields in one pass in any order,
 * keeping the last value of a repeated field, and then enforces the two required ones. toJson
 * writes all three names in a fixed order and emits null for a missing description.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.LocalizedDescription2
import com.netflix.nfgsdk.internal.graphql.data.PublicUserNotFoundError

internal object UserDetailsAdapter : Adapter<PublicUserNotFoundError> {
  private val selectionNames = listOf("__typename", "userId", "localizedDescription")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicUserNotFoundError {
    var __typename: String? = null
    var userId: String? = null
    var localizedDescription: LocalizedDescription2? = null

    while (true) {
      when (reader.selectName(selectionNames)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
        // Unlike obj(true), obj() does not buffer the nested object before NullableValueAdapter
        // reads it. nullable() turns a JSON null into null.
        2 -> localizedDescription = NullableValueAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing __typename or userId throws NullPointerException here; a missing
    // localizedDescription simply stays null.
    return PublicUserNotFoundError(
        __typename = __typename!!,
        userId = userId!!,
        localizedDescription = localizedDescription
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicUserNotFoundError) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name("localizedDescription")
    NullableValueAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
  }
}
