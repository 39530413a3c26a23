/*
 * Reads and writes ArchivedStatDefinitionError, whose JSON object holds nothing but __typename, so
 * there is no payload adapter and no rewind.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter of [ArchivedStatDefinitionError], which carries only __typename
 */
object TypenameOnlyAdapter : Adapter<ArchivedStatDefinitionError> {
  private val FIELD_NAMES: List<String> = listOf("__typename")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArchivedStatDefinitionError {
    var __typename: String? = null

    // The first selectName result other than 0 ends reading. If __typename never appeared, the !!
    // throws NullPointerException rather than the IllegalStateException the other typename
    // adapters use.
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> {
          __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        else ->
          return ArchivedStatDefinitionError(
              __typename = __typename!!
          )
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArchivedStatDefinitionError) {
    writeTypenameOnly(writer, customScalarAdapters, value)
  }

  /**
   * Writes one name and value into an object that the caller must begin and end.
   */
  fun writeTypenameOnly(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArchivedStatDefinitionError) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
