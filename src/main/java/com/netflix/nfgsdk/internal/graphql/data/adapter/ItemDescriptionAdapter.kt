/*
 * Maps a JSON object with a single optional "description" string to an
 * OnNGPFriendshipCurrentPlayerFriendshipLimitError and back. fromJson expects the reader to be
 * inside the object already, and toJson writes only the name/value pair. An enclosing wrapper such
 * as obj() therefore has to open and close the object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.OnNGPFriendshipCurrentPlayerFriendshipLimitError

public object ItemDescriptionAdapter : Adapter<OnNGPFriendshipCurrentPlayerFriendshipLimitError> {
  private val RESPONSE_NAMES: List<String> = listOf("description")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnNGPFriendshipCurrentPlayerFriendshipLimitError {
    var description: String? = null

    // selectName gives 0 for "description"; any other result, including -1 once no fields remain,
    // leaves the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent or null description yields null rather than an error.
    return OnNGPFriendshipCurrentPlayerFriendshipLimitError(description = description)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OnNGPFriendshipCurrentPlayerFriendshipLimitError,
  ) {
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}
