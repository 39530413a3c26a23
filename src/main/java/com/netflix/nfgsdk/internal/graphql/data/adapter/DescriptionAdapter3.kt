package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.AssociatedPlayerFriendshipLimitError2

/**
 * Holds one optional description. Neither a JSON null nor a missing key is an error, and both
 * yield null.
 */
object DescriptionAdapter3 : Adapter<AssociatedPlayerFriendshipLimitError2> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AssociatedPlayerFriendshipLimitError2 {
    var description: String? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AssociatedPlayerFriendshipLimitError2(
      description = description
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AssociatedPlayerFriendshipLimitError2
  ) {
    // A null description is written as JSON null rather than left out.
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "description"
  )
}
