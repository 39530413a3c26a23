/*
 * Reads Player2 in two passes over the same object. First it scans for "__typename", then it
 * rewinds and hands the whole object to ProfileAdapter for the player fields. Writing mirrors
 * this: it emits "__typename" and lets ProfileAdapter add its fields to the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.Player2
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileAdapter

internal object TypedFragmentAdapter6 : Adapter<Player2> {
  private val RESPONSE_NAMES = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Player2 {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If typename was not found in the json, then throw
    check(typename != null) { "__typename was not found" }
    // rewind() goes back to the start of the object, so ProfileAdapter sees every field, including
    // those the first loop passed over. It works on a buffered reader, such as one supplied
    // through obj(true).
    reader.rewind()

    val playerFields = ProfileAdapter.fromJson(reader, customScalarAdapters)
    return Player2(
      __typename = typename,
      playerFields = playerFields
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Player2,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ProfileAdapter.toJson(writer, customScalarAdapters, value.playerFields)
  }

  const val VERSION: Int = 8
}
